/*
 * Receives Play Billing's product details, moves to the UI thread, and turns every subscription
 * offer into a ProductOffer stored in the activity's products list, trial offers first. It then
 * dismisses the loading dialog and either fills the price texts from the first trial offer, or,
 * when the trial product came back without any free phase, calls onTrialExpired.
 */
package loader;

import co.welvelia.multi.clone.customize.ui.subscribe.TrialSubscribeActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

import model.ProductOffer;

import res.R;

/** Takes the subscription details that Play Billing sends back and shows the trial offer. */
public class ProductLoader implements ProductDetailsResponseListener {

    private final TrialSubscribeActivity activity;

    public ProductLoader(TrialSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // Play Billing answers on a thread of its own.
        activity.runOnUiThread(() -> showOffers(productDetailsList));
    }

    private void showOffers(List<ProductDetails> productDetailsList) {
        // The id at NO_INDEX in the billing manager's list is taken as the trial product.
        String trialProductId = activity.billingManager.productIds[TrialSubscribeActivity.NO_INDEX];
        boolean trialProductFound = false;
        ProductOffer trialOffer = null;
        for (ProductDetails details : productDetailsList) {
            // The non-short-circuit OR keeps the flag true once any returned product matches.
            trialProductFound |= trialProductId.equals(details.getProductId());
            List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
            // Products without subscription offers are skipped, but they have already counted as
            // found.
            if (offers == null) {
                continue;
            }
            for (ProductDetails.SubscriptionOfferDetails offerDetails : offers) {
                ProductOffer offer = toProductOffer(details, offerDetails);
                boolean isTrialOffer = trialProductId.equals(offer.productId) && offer.trialPeriod != null;
                // The trial offer goes first: subscribe takes the first offer of the trial product.
                activity.products.add(isTrialOffer ? 0 : activity.products.size(), offer);
                // With offers base then trial, base lands at index 0 and trial is then inserted
                // before it, giving trial, base; only the first trial offer found fills the texts.
                if (isTrialOffer && trialOffer == null) {
                    trialOffer = offer;
                }
            }
        }
        activity.dismissLoadingDialog();
        if (trialOffer != null) {
            activity.binding.priceText.setText(trialOffer.price);
            activity.binding.originalPriceText.setText(trialOffer.originalPrice);
            activity.binding.trialInfoText.setText(activity.getString(R.string.trial_info, trialOffer.trialPeriod));
        } else if (trialProductFound) {
            activity.onTrialExpired();
        }
    }

    /** A free phase gives the trial; the first paid phase the price, the last the original price. */
    private static ProductOffer toProductOffer(ProductDetails details, ProductDetails.SubscriptionOfferDetails offerDetails) {
        String trialPeriod = null;
        String price = null;
        String originalPrice = null;
        for (ProductDetails.PricingPhase phase : offerDetails.getPricingPhases().getPricingPhaseList()) {
            // A zero-price phase is the free trial: with phases Free, $2.99 and $5.99 the trial is
            // that phase's period, the price is $2.99 and the original price $5.99; with no paid
            // phase both prices stay null.
            if (phase.getPriceAmountMicros() == 0) {
                trialPeriod = phase.getBillingPeriod();
                continue;
            }
            if (price == null) {
                price = phase.getFormattedPrice();
            }
            originalPrice = phase.getFormattedPrice();
        }
        return new ProductOffer(details, offerDetails.getOfferToken(), price, originalPrice, trialPeriod);
    }
}
