/*
 * Stand-in for RevenueCat's paywall launcher, a billing service that can't be had here (see
 * README): launching it answers at once with a cancelled, unpaid result.
 */
package com.revenuecat.purchases.ui.revenuecatui.activity;

import android.app.Activity;

public class PaywallActivityLauncher {

    private final PaywallResultHandler resultHandler;

    /**
     * Ignores the activity, which RevenueCat's launcher registers results with.
     */
    public PaywallActivityLauncher(Activity activity, PaywallResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void launch() {
        resultHandler.onActivityResult(PaywallResult.Cancelled.INSTANCE);
    }
}
