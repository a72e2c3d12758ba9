/*
 * Host activity that opens the library's paywall as soon as it is created and passes the paywall's
 * result back to its caller.
 */
package co.welvelia.multi.clone.ui.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import co.welvelia.multi.clone.StringDecoder;
import co.welvelia.multi.clone.abs.ui.SpaceActivity;

import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler;

public class MyPaywallActivity extends SpaceActivity implements PaywallResultHandler {

    private PaywallActivityLauncher launcher;

    /**
     * The caller's request code returns with the result, so the caller's onActivityResult can tell
     * this reply apart from others.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, MyPaywallActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is set; the launcher gets this activity as its result handler and is launched
        // at once.
        launcher = new PaywallActivityLauncher(this, this);
        launcher.launch();
    }

    @Override
    public void onActivityResult(PaywallResult paywallResult) {
        Intent intent = new Intent();
        // Every paywall outcome is returned with RESULT_OK, so the caller must read the
        // PaywallResult extra to learn what happened.
        intent.putExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), paywallResult);
        setResult(RESULT_OK, intent);
        finish();
    }
}
