/*
 * Shows a trial subscription offer screen and starts a Google Play Billing purchase from it.
 * onCreate checks that every expected child view exists, builds the binding, wires the click
 * handlers, shows a loading dialog and starts the billing connection with a listener that holds
 * this activity's BillingManager and a ProductLoader. A click on subscribe searches the products
 * list for the offer whose id equals the manager's first product id and launches the billing flow
 * for it. As the TrialCallback, the activity closes the loading dialog, and on trial expiry it
 * backdates the saved trial start and switches to VipActivity.
 */
package co.welvelia.multi.clone.customize.ui.subscribe;

import databinding.TrialSubscribeBinding;

import task.ShowButtonTask;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import com.android.billingclient.api.BillingFlowParams;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

import helper.DialogFactory;

import subscription.AppPrefs;
import subscription.BillingConnectionListener;
import subscription.BillingManager;
import subscription.TrialCallback;

import loader.ProductLoader;

import model.ProductOffer;

import launcher.IntentLauncher;

import co.welvelia.multi.clone.StringDecoder;

import res.R;

import co.welvelia.multi.clone.abs.ui.SpaceActivity;
import co.welvelia.multi.clone.ui.vip.VipActivity;

public class TrialSubscribeActivity extends SpaceActivity implements TrialCallback, View.OnClickListener {
    /**
     * Index into billingManager.productIds, so the subscribe button always buys the first listed
     * product id.
     */
    public static final int NO_INDEX = 0;
    public TrialSubscribeBinding binding;
    /**
     * Created at field initialisation with this activity passed twice; its activity field is what
     * launchBillingFlow is later given.
     */
    public final BillingManager billingManager = new BillingManager(this, this);
    /**
     * Offers searched on a subscribe click; while it is empty, the click finds no match and does
     * nothing.
     */
    public final ArrayList<ProductOffer> products = new ArrayList<>();
    /**
     * Null until onCreate shows the first dialog, so every dismiss first checks for null and for
     * isShowing.
     */
    public AlertDialog loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_trial_subscribe, null, false);
        // i always holds the id currently being checked, so the exception at the end can name the
        // first view that was missing.
        int i = R.id.iv_close;
        ImageView closeButton = ViewBindings.findChildViewById(view, i);
        if (closeButton != null) {
            i = R.id.tv_title;
            // Views that are only checked for presence are not kept in the binding; only seven of
            // them are passed to it.
            if (ViewBindings.findChildViewById(view, i) != null) {
                i = R.id.tv_subtitle;
                if (ViewBindings.findChildViewById(view, i) != null) {
                    i = R.id.tv_description;
                    if (ViewBindings.findChildViewById(view, i) != null) {
                        i = R.id.ll_features;
                        if (ViewBindings.findChildViewById(view, i) != null) {
                            i = R.id.tv_price;
                            TextView priceText = ViewBindings.findChildViewById(view, i);
                            if (priceText != null) {
                                i = R.id.tv_price_label;
                                if (ViewBindings.findChildViewById(view, i) != null) {
                                    i = R.id.tv_period;
                                    if (ViewBindings.findChildViewById(view, i) != null) {
                                        i = R.id.tv_trial_info;
                                        TextView trialInfoText = ViewBindings.findChildViewById(view, i);
                                        if (trialInfoText != null) {
                                            i = R.id.iv_banner;
                                            if (ViewBindings.findChildViewById(view, i) != null) {
                                                i = R.id.iv_logo;
                                                if (ViewBindings.findChildViewById(view, i) != null) {
                                                    i = R.id.cl_offer;
                                                    if (ViewBindings.findChildViewById(view, i) != null) {
                                                        i = R.id.tv_original_price;
                                                        TextView originalPriceText = ViewBindings.findChildViewById(view, i);
                                                        if (originalPriceText != null) {
                                                            i = R.id.tv_terms;
                                                            TextView termsText = ViewBindings.findChildViewById(view, i);
                                                            if (termsText != null) {
                                                                i = R.id.tv_discount;
                                                                if (ViewBindings.findChildViewById(view, i) != null) {
                                                                    i = R.id.tv_subscribe;
                                                                    TextView subscribeButton = ViewBindings.findChildViewById(view, i);
                                                                    if (subscribeButton != null) {
                                                                        i = R.id.tv_cancel_hint;
                                                                        if (ViewBindings.findChildViewById(view, i) != null) {
                                                                            i = R.id.tv_privacy;
                                                                            TextView privacyText = ViewBindings.findChildViewById(view, i);
                                                                            if (privacyText != null) {
                                                                                i = R.id.tv_renew_hint;
                                                                                if (ViewBindings.findChildViewById(view, i) != null) {
                                                                                    i = R.id.view_divider;
                                                                                    if (ViewBindings.findChildViewById(view, i) != null) {
                                                                                        // The cast assumes the layout's root is a
                                                                                        // ScrollView; any other root type throws
                                                                                        // ClassCastException here.
                                                                                        this.binding = new TrialSubscribeBinding((ScrollView) view, closeButton, priceText, trialInfoText, originalPriceText, termsText, subscribeButton, privacyText);
                                                                                        SpaceActivity.setStatusBarColor(this, R.color.status_bar_trial);
                                                                                        setContentView(this.binding.root);
                                                                                        setupViews();
                                                                                        // Any dialog already showing is closed before the
                                                                                        // field is overwritten, so no earlier dialog stays
                                                                                        // on screen without a reference.
                                                                                        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                                                                                            this.loadingDialog.dismiss();
                                                                                        }
                                                                                        this.loadingDialog = DialogFactory.showLoading(this);
                                                                                        // The connection is asynchronous; onCreate returns
                                                                                        // before billing is ready and the dialog stays up
                                                                                        // until something dismisses it.
                                                                                        this.billingManager.getClient().startConnection(new BillingConnectionListener(this.billingManager, new ProductLoader(this)));
                                                                                        // Returning here skips the exception, which is
                                                                                        // reached only when a lookup returned null.
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from a decoded prefix plus the resource name of id i, the first
        // required view that was not found.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        // Closing the dialog before the activity goes away avoids Android reporting a leaked
        // window.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        // endConnection is called only while the client reports ready; a connection still being
        // set up is not ended here.
        if (this.billingManager.getClient().isReady()) {
            this.billingManager.getClient().endConnection();
        }
        super.onDestroy();
    }

    /**
     * This activity is the only listener for all four views, and onClick tells them apart by
     * identity.
     */
    public final void setupViews() {
        this.binding.closeButton.setOnClickListener(this);
        this.binding.subscribeButton.setOnClickListener(this);
        this.binding.privacyText.setOnClickListener(this);
        this.binding.termsText.setOnClickListener(this);
        // The close button starts hidden, and ShowButtonTask runs on the UI thread 2000 ms later;
        // showCloseButton makes it visible again.
        this.binding.closeButton.setVisibility(View.GONE);
        this.binding.closeButton.postDelayed(new ShowButtonTask(this), 2000L);
        // Strike through the original price.
        TextView originalPriceText = this.binding.originalPriceText;
        // OR-ing keeps the existing paint flags and only adds strike-through.
        originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void onClick(View view) {
        if (view == this.binding.closeButton) {
            onBackPressed();
            return;
        }
        if (view == this.binding.subscribeButton) {
            // Only the first offer whose productId matches is used; if no offer matches, the click
            // ends without launching anything.
            for (ProductOffer offer : this.products) {
                if (this.billingManager.productIds[NO_INDEX].equals(offer.productId)) {
                    // The flow needs the product details together with the chosen offer token,
                    // wrapped in a single-entry list.
                    ImmutableList paramsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(offer.productDetails).setOfferToken(offer.offerToken).build());
                    BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).build();
                    // Launched against the activity held by billingManager rather than passing
                    // this directly.
                    this.billingManager.getClient().launchBillingFlow(this.billingManager.activity, params);
                    return;
                }
            }
            return;
        }
        if (view == this.binding.privacyText) {
            // Opens the decoded privacy address; the terms text below opens a different decoded
            // address the same way.
            IntentLauncher.openUrl(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (view == this.binding.termsText) {
            IntentLauncher.openUrl(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final void dismissLoadingDialog() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public final void onTrialExpired() {
        // Saves a start time 86,400,000 ms (24 hours) before now; for example, a clock of
        // 1,000,000,000 stores 913,600,000.
        AppPrefs.saveTrialStartTime(System.currentTimeMillis() - 86400000L);
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        // Only after the dialog is closed does it move to VipActivity, and finish removes this
        // screen so Back does not return to it.
        Intent intent = new Intent();
        intent.setClass(this, VipActivity.class);
        startActivity(intent);
        finish();
    }

    public final void showCloseButton() {
        // Reverses the GONE that setupViews sets when the screen is built.
        this.binding.closeButton.setVisibility(View.VISIBLE);
    }
}
