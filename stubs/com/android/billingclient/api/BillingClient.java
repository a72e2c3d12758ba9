/*
 * Stand-in for Play Billing's client: there is no Play Store here (see README). It connects at
 * once, serves only the product details that a test's own call put in with serveProductDetails,
 * and a billing flow never ends in a purchase: the user backs out of it. It is its own builder.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillingClient {

    private static final List<ProductDetails> servedProductDetails = new ArrayList<>();

    private PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;
    /** The last billing flow launched, for a test to read. */
    public BillingFlowParams launchedFlow;

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface ProductType {
        String SUBS = "subs";
    }

    /** Replaces the product details that queries are served from. */
    public static void serveProductDetails(ProductDetails... productDetails) {
        servedProductDetails.clear();
        servedProductDetails.addAll(Arrays.asList(productDetails));
    }

    public static BillingClient newBuilder(Context context) {
        return new BillingClient();
    }

    public BillingClient setListener(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
        return this;
    }

    public BillingClient build() {
        return this;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        // Calls back within startConnection itself, while Play Billing reports setup later, after
        // the connection to the Play Store is made.
        listener.onBillingSetupFinished(ok());
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails details : servedProductDetails) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                if (product.productId.equals(details.getProductId())) {
                    found.add(details);
                }
            }
        }
        listener.onProductDetailsResponse(ok(), found);
    }

    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        launchedFlow = params;
        // Reports USER_CANCELED and a null list synchronously and shows nothing; Play Billing
        // opens its purchase screen and calls the listener afterwards.
        purchasesUpdatedListener.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingResponseCode.USER_CANCELED).build(), null);
        return ok();
    }
}
