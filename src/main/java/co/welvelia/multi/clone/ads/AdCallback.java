/*
 * Told once, on the caller's thread, when AdLoader has an ad ready.
 */
package co.welvelia.multi.clone.ads;

public interface AdCallback {
    void onAdReady();
}
