/*
 * Reads and writes the guide, VIP and trial-start values in MMKV's default store, which needs
 * MMKV.initialize, done in CoreApplication, to have run first. The trial state comes from the
 * saved start time and TRIAL_LENGTH, 86,400,000 ms or 24 hours.
 */
package subscription;

import com.tencent.mmkv.MMKV;

/** The app's settings, kept in MMKV. */
public final class AppPrefs {

    private static final String KEY_GUIDE_COMPLETED = "guide_completed";
    private static final String KEY_VIP = "vip";
    private static final String KEY_TRIAL_START = "trial_start";
    public static final long TRIAL_LENGTH = 86400000L;

    private AppPrefs() {
    }

    public static MMKV mmkv() {
        return MMKV.defaultMMKV();
    }

    public static boolean isGuideCompleted() {
        return mmkv().decodeBool(KEY_GUIDE_COMPLETED, false);
    }

    public static void setGuideCompleted() {
        mmkv().encode(KEY_GUIDE_COMPLETED, true);
    }

    public static boolean isVip() {
        return mmkv().decodeBool(KEY_VIP, false);
    }

    public static void setVip(boolean vip) {
        mmkv().encode(KEY_VIP, vip);
    }

    public static void saveTrialStartTime(long time) {
        mmkv().encode(KEY_TRIAL_START, time);
    }

    /** How long ago the trial started, or -1 where no start is saved. */
    private static long trialAge() {
        long start = mmkv().decodeLong(KEY_TRIAL_START, 0L);
        // A start of 0, the default when none is saved, means no trial; a start in the future
        // gives a negative age.
        return start > 0 ? System.currentTimeMillis() - start : -1L;
    }

    /** The one-day trial that started at the saved time still runs. */
    public static boolean isTrialActive() {
        long age = trialAge();
        // Example: a start 1 hour ago gives 3,600,000 ms, so active; 25 hours ago gives 90,000,000
        // ms, so ended; a negative age is neither active nor ended.
        return age >= 0 && age < TRIAL_LENGTH;
    }

    /** The one-day trial that started at the saved time is over. */
    public static boolean isTrialEnded() {
        return trialAge() >= TRIAL_LENGTH;
    }
}
