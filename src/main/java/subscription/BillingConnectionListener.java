/*
 * Runs when Play Billing's connection set-up finishes: on any response other than OK it dismisses
 * the loading dialog through the manager's callback and stops; on OK it asks for the details of
 * every id in productIds, all as subscriptions, and hands the answer to ProductLoader.
 */
package subscription;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

import loader.ProductLoader;

/** Once Play Billing is connected, asks for the subscriptions' details; else the loading goes. */
public class BillingConnectionListener implements BillingClientStateListener {

    private final BillingManager billingManager;
    private final ProductLoader productLoader;

    public BillingConnectionListener(BillingManager billingManager, ProductLoader productLoader) {
        this.billingManager = billingManager;
        this.productLoader = productLoader;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            // Returns before the query, so productLoader is never used on this path and may be
            // null, as one test passes it.
            billingManager.callback.dismissLoadingDialog();
            return;
        }
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String productId : billingManager.productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS).build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        // The answer comes back asynchronously to productLoader, which moves to the UI thread.
        billingManager.getClient().queryProductDetailsAsync(params, productLoader);
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
