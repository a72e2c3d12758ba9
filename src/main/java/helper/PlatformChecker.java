/*
 * Reports whether the alarm service and the job scheduler service exist on this device, by
 * checking getSystemService for null.
 */
package helper;

import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.Context;

public final class PlatformChecker {

    private PlatformChecker() {
    }

    public static boolean isAlarmAvailable(Context context) {
        return context.getSystemService(AlarmManager.class) != null;
    }

    public static boolean isWorkAvailable(Context context) {
        return context.getSystemService(JobScheduler.class) != null;
    }
}
