/*
 * Posts a broadcast to DownTimerReceiver on the main thread after TRIAL_LENGTH. The delay counts
 * uptime, so deep sleep stretches it, and the post is lost if the process dies.
 */
package helper;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import co.welvelia.multi.clone.customize.receive.DownTimerReceiver;

import subscription.AppPrefs;

/** Where no alarm can be set: wakes DownTimerReceiver again a day on while the process lives. */
public final class WorkScheduler {

    private WorkScheduler() {
    }

    public static void schedule(Context context, boolean trialActive) {
        Intent intent = new Intent(context, DownTimerReceiver.class);
        new Handler(Looper.getMainLooper()).postDelayed(() -> context.sendBroadcast(intent), AppPrefs.TRIAL_LENGTH);
    }
}
