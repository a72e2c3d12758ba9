/*
 * Sets a non-waking RTC alarm TRIAL_LENGTH from now (86,400,000 ms, 24 hours) that broadcasts to
 * DownTimerReceiver.
 */
package helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import co.welvelia.multi.clone.customize.receive.DownTimerReceiver;

import subscription.AppPrefs;

/** Wakes DownTimerReceiver again a day on, when a one-day trial has run out. */
public final class AlarmScheduler {

    private AlarmScheduler() {
    }

    public static void schedule(Context context, boolean trialActive) {
        // Request code 0 and the same explicit intent give the same PendingIntent each time, so a
        // new schedule replaces the pending alarm rather than adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, DownTimerReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        context.getSystemService(AlarmManager.class).set(AlarmManager.RTC,
                System.currentTimeMillis() + AppPrefs.TRIAL_LENGTH, pendingIntent);
    }
}
