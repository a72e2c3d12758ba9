/*
 * Immutable value for one subscription offer: ProductLoader fills it, the screen shows its prices,
 * and its offer token selects the offer when the billing flow starts.
 */
package model;

import com.android.billingclient.api.ProductDetails;

/** One subscription offer of a product, with the prices it shows. */
public final class ProductOffer {
    public final String productId;
    public final ProductDetails productDetails;
    public final String offerToken;
    public final String price;
    public final String originalPrice;
    /** The free trial's billing period, or null where the offer has no free trial. */
    public final String trialPeriod;

    public ProductOffer(ProductDetails productDetails, String offerToken, String price, String originalPrice,
            String trialPeriod) {
        // The id is read from the details once here, so productId and productDetails always agree.
        this.productId = productDetails.getProductId();
        this.productDetails = productDetails;
        this.offerToken = offerToken;
        this.price = price;
        this.originalPrice = originalPrice;
        this.trialPeriod = trialPeriod;
    }
}
