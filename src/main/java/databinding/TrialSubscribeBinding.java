/*
 * Bundles the trial screen's views so ProductLoader and the screen reach them by field: the price,
 * original price and trial info texts take the offer's text, the close button starts hidden, and
 * the subscribe, terms and privacy texts take taps.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

/** The views of activity_trial_subscribe that the trial screen works with. */
public final class TrialSubscribeBinding {
    public final ScrollView root;
    public final ImageView closeButton;
    public final TextView priceText;
    public final TextView trialInfoText;
    public final TextView originalPriceText;
    public final TextView termsText;
    public final TextView subscribeButton;
    public final TextView privacyText;

    /**
     * Stores each reference as given, with no checks.
     */
    public TrialSubscribeBinding(ScrollView root, ImageView closeButton, TextView priceText, TextView trialInfoText,
            TextView originalPriceText, TextView termsText, TextView subscribeButton, TextView privacyText) {
        this.root = root;
        this.closeButton = closeButton;
        this.priceText = priceText;
        this.trialInfoText = trialInfoText;
        this.originalPriceText = originalPriceText;
        this.termsText = termsText;
        this.subscribeButton = subscribeButton;
        this.privacyText = privacyText;
    }
}
