package subscription;

import com.tencent.mmkv.MMKV;

/** The app's settings, kept in MMKV. */
public final class AppPrefs {

    private static final String KEY_GUIDE_COMPLETED = "guide_completed";
    private static final String KEY_VIP = "vip";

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
}
