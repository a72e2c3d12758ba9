/*
 * Handles a broadcast by reading the shared tracker from Constants. The scheduling of trial alarms
 * or work is nested under a constant condition, so receiving the broadcast performs no further
 * work.
 */
package co.welvelia.multi.clone.customize.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import helper.AlarmScheduler;
import helper.PlatformChecker;
import helper.WorkScheduler;

import subscription.AppPrefs;
import subscription.Tracker;

import common.Constants;
import co.welvelia.multi.clone.StringDecoder;

public class DownTimerReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Tracker tracker = Constants.tracker;
        // Always false, so nothing below is ever scheduled.
        if (1 == 0) {
            if (AppPrefs.isTrialActive()) {
                if (!AppPrefs.mmkv().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                    AppPrefs.mmkv().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                    if (PlatformChecker.isAlarmAvailable(context)) {
                        AlarmScheduler.schedule(context, true);
                    } else if (PlatformChecker.isWorkAvailable(context)) {
                        WorkScheduler.schedule(context, true);
                    }
                }
            } else if (AppPrefs.isTrialEnded()) {
                if (!AppPrefs.mmkv().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                    AppPrefs.mmkv().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                    if (PlatformChecker.isAlarmAvailable(context)) {
                        AlarmScheduler.schedule(context, false);
                    } else if (PlatformChecker.isWorkAvailable(context)) {
                        WorkScheduler.schedule(context, false);
                    }
                }
            }
        }
    }
}
