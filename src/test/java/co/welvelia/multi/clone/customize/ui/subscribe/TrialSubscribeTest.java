/*
 * Robolectric tests of the trial screen, each opening it after serveProductDetails sets what the
 * billing client answers: the prices from a trial offer and the billing flow that subscribe
 * starts, the close button's delay and the two link texts, a trial product without a free phase, a
 * failed connection, and which purchases make the user VIP.
 */
package co.welvelia.multi.clone.customize.ui.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import co.welvelia.multi.clone.ui.vip.VipActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.Purchase;

import helper.DialogFactory;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import subscription.AppPrefs;
import subscription.BillingConnectionListener;

@RunWith(RobolectricTestRunner.class)
public class TrialSubscribeTest {

    private static final String TRIAL_PRODUCT = "vip_weekly_trial";
    /**
     * An offer with one paid phase and no free one, so it never counts as a trial offer.
     */
    private static final SubscriptionOfferDetails BASE_OFFER = new SubscriptionOfferDetails("base-token",
            Collections.singletonList(new PricingPhase("$5.99", 5_990_000L, "P1W")));

    /**
     * setup runs the activity through create, start and resume, and the tests read the results
     * right after it returns.
     */
    private static TrialSubscribeActivity open(ProductDetails... served) {
        BillingClient.serveProductDetails(served);
        return Robolectric.buildActivity(TrialSubscribeActivity.class).setup().get();
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    @Test
    public void trialOfferShowsItsPricesAndSubscribeLaunchesItsBillingFlow() {
        SubscriptionOfferDetails trialOffer = new SubscriptionOfferDetails("trial-token", Arrays.asList(
                new PricingPhase("Free", 0L, "P3D"), new PricingPhase("$2.99", 2_990_000L, "P1W"),
                new PricingPhase("$5.99", 5_990_000L, "P1W")));
        // Trace: BASE_OFFER goes to the end and the trial offer to index 0; the Free phase gives
        // P3D, $2.99 is the first paid price and $5.99 the last.
        TrialSubscribeActivity activity = open(new ProductDetails(TRIAL_PRODUCT, Arrays.asList(BASE_OFFER, trialOffer)));

        assertSame(activity.loadingDialog, ShadowDialog.getLatestDialog());
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals("$2.99", activity.binding.priceText.getText().toString());
        assertEquals("$5.99", activity.binding.originalPriceText.getText().toString());
        assertTrue(activity.binding.trialInfoText.getText().toString().contains("P3D"));

        // subscribe takes the first offer of the trial product, which the ordering made
        // trial-token; launching a flow alone does not make the user VIP.
        activity.binding.subscribeButton.performClick();
        BillingClient client = activity.billingManager.getClient();
        assertEquals("trial-token", client.launchedFlow.productDetailsParamsList.get(0).offerToken);
        assertFalse(AppPrefs.isVip());
    }

    @Test
    public void closeButtonShowsAfterTwoSecondsAndLinksOpenTheirPages() {
        TrialSubscribeActivity activity = open();
        assertEquals(View.GONE, activity.binding.closeButton.getVisibility());
        // Advancing the main looper two seconds runs the delayed task that shows the close button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, activity.binding.closeButton.getVisibility());

        activity.binding.privacyText.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        activity.binding.termsText.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        // Opening a link must leave the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void trialProductWithNoFreeTrialEndsTheTrialAndOpensVip() {
        TrialSubscribeActivity activity = open(new ProductDetails(TRIAL_PRODUCT, Collections.singletonList(BASE_OFFER)));
        // The product came back with no free phase, so ProductLoader called onTrialExpired; these
        // checks show that this ends the trial, opens VipActivity and finishes the screen.
        assertTrue(AppPrefs.isTrialEnded());
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedConnectionTakesTheLoadingAway() {
        TrialSubscribeActivity activity = open();
        // A fresh, showing dialog, so the check below can only pass if the failed set-up dismissed
        // it.
        activity.loadingDialog = DialogFactory.showLoading(activity);
        // 3 is not OK, so the listener stops before the query and its null ProductLoader is never
        // touched.
        new BillingConnectionListener(activity.billingManager, null).onBillingSetupFinished(result(3));
        // Runs anything the dismissal posted to the main thread before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void onlyACompletedPurchaseMakesTheUserVip() throws Exception {
        TrialSubscribeActivity activity = open();
        // Purchases are built from JSON that holds only a state; PENDING must leave VIP false.
        Purchase pending = new Purchase("{\"purchaseState\":" + Purchase.PurchaseState.PENDING + "}", "");
        activity.billingManager.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(pending));
        assertFalse(AppPrefs.isVip());

        Purchase purchased = new Purchase("{\"purchaseState\":" + Purchase.PurchaseState.PURCHASED + "}", "");
        activity.billingManager.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(purchased));
        assertTrue(AppPrefs.isVip());
    }
}
