/*
 * Owns one BillingClient built for the activity with itself as purchase listener, plus the product
 * ids and the TrialCallback that the connection listener uses. A purchase update sets VIP only
 * when the result is OK and some purchase is in the PURCHASED state.
 */
package subscription;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/** The trial screen's Play Billing client; a completed purchase makes the user VIP. */
public class BillingManager implements PurchasesUpdatedListener {

    /** [0] is the trial subscription. */
    public final String[] productIds = {"vip_weekly_trial"};
    public final Activity activity;
    public final TrialCallback callback;
    private final BillingClient client;

    public BillingManager(Activity activity, TrialCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.client = BillingClient.newBuilder(activity).setListener(this).build();
    }

    public BillingClient getClient() {
        return client;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Failed, cancelled or empty updates return without touching AppPrefs; nothing here ever
        // sets VIP back to false.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                AppPrefs.setVip(true);
            }
        }
    }
}
