/*
 * Holds the ad-available flag that AdLoader sets; nothing here clears it. showAd runs onClose
 * synchronously before it returns, and isShowing is always false.
 */
package co.welvelia.multi.clone.ads;

import android.app.Activity;

/**
 * Stand-in: there is no ad network here. The blank ad that AdLoader made is available; showing
 * it shows nothing and runs the close callback at once.
 */
public final class OpenAdKit {

    static boolean adAvailable;

    private OpenAdKit() {
    }

    public static boolean isAdAvailable() {
        return adAvailable;
    }

    public static boolean isShowing() {
        return false;
    }

    public static void showAd(Activity activity, Runnable onClose) {
        onClose.run();
    }
}
