/*
 * Marks an ad available in OpenAdKit and then calls back at once on the caller's thread, so the
 * callback already sees isAdAvailable as true.
 */
package co.welvelia.multi.clone.ads;

import android.app.Activity;

/**
 * Stand-in: there is no ad network here. Loading makes a blank ad ready at once and calls back.
 */
public final class AdLoader {

    private AdLoader() {
    }

    public static void loadAd(Activity activity, AdCallback callback) {
        OpenAdKit.adAvailable = true;
        callback.onAdReady();
    }
}
