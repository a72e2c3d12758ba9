/* Stand-in for RevenueCat's paywall result (see README): the only outcome here is Cancelled. */
package com.revenuecat.purchases.ui.revenuecatui.activity;

import java.io.Serializable;

public abstract class PaywallResult implements Serializable {

    private PaywallResult() {
    }

    /** The paywall closed with nothing bought. */
    public static final class Cancelled extends PaywallResult {
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
        }
    }
}
