/* Stand-in for Play Billing's result of a call (see README); it is its own builder. */
package com.android.billingclient.api;

public final class BillingResult {

    private int responseCode;

    public static BillingResult newBuilder() {
        return new BillingResult();
    }

    public BillingResult setResponseCode(int responseCode) {
        this.responseCode = responseCode;
        return this;
    }

    public BillingResult build() {
        return this;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
