/*
 * Shows a splash screen that ends on either the guide or the home screen, and tries to show an
 * open ad on the way. onCreate registers with AdManager. The reported state sets the progress
 * duration and loads an ad, whose ready callback runs startSplashFlow. When the guide is done, a
 * progress bar animates to 100 over splashDelay ms while a background thread polls for an open ad
 * and posts to the main-thread handler to show it. Either the bar reaching 100 or the ad's close
 * callback calls openNextScreen.
 */
package co.welvelia.multi.clone.ui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.welvelia.multi.clone.StringDecoder;
import co.welvelia.multi.clone.abs.ui.SpaceActivity;
import co.welvelia.multi.clone.ads.AdCallback;
import co.welvelia.multi.clone.ads.AdLoader;
import co.welvelia.multi.clone.ads.AdManager;
import co.welvelia.multi.clone.ads.OpenAdKit;
import co.welvelia.multi.clone.ui.guide.GuideActivity;
import co.welvelia.multi.clone.ui.home.CoreActivity;
import co.welvelia.multi.clone.widgets.bar.SmoothProgressBar;

import h1.ActivityTracker;

import i1.ActivityStyler;
import subscription.AppPrefs;

import java.util.Locale;

import jonathanfinerty.once.Once;

public class SplashActivity extends SpaceActivity implements AdCallback, AdManager.AdStateListener {

    private Handler handler;
    /**
     * Milliseconds for the progress animation; onAdStateChanged resets it to 3000 or 7000.
     */
    private int splashDelay = 7000;
    /**
     * Set in startSplashFlow and read by openNextScreen to pick CoreActivity or GuideActivity.
     */
    private boolean isGuideDone;
    private SmoothProgressBar progressBar;
    private TextView progressText;

    private void initVirtualCore() {
        // Startup runs only when the core is not already started, so repeated calls add nothing.
        if (!com.lody.virtual.client.core.VirtualCore.get().isStartup()) {
            com.lody.virtual.client.core.VirtualCore.get().startup();
        }
    }

    private void onProgressUpdate(int progress) {
        progressText.setText(String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{},
                new byte[]{}), progress));
        // At 100 with an open ad on screen, navigation is left to the ad's close callback passed
        // in the handler.
        if (progress == 100 && !isFinishing() && !isDestroyed()) {
            if (OpenAdKit.isShowing()) {
                return;
            }
            openNextScreen();
        }
    }

    // Polls on a background thread until an open ad is available, then hands over to the main thread.
    private void waitForAd() {
        while (!OpenAdKit.isAdAvailable()) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Checked after each one-second sleep so polling stops once the activity is closing.
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }
        // Hands off to the handler on the main looper, where the ad is shown.
        handler.sendEmptyMessage(241028);
    }

    private void startSplashFlow() {
        isGuideDone = AppPrefs.isGuideCompleted();
        boolean skipSplash = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), false);
        // A true skip extra jumps straight to the next screen; the later check only returns when
        // skip was set but the activity was already finishing.
        if (skipSplash && !isFinishing()) {
            openNextScreen();
            return;
        }

        initVirtualCore();
        if (skipSplash) {
            return;
        }

        // Without a completed guide there is no progress bar or ad wait; the user goes straight to
        // the guide.
        if (isGuideDone) {
            startAdWaiter();
            findViewById(2131296608).setVisibility(View.VISIBLE);
            progressBar.setSmoothProgress(0.0f);
            progressBar.setOnProgressChangedListener(this::onProgressUpdate);
            // Example: with a 7000 ms delay the bar reaches 50 at 2800 ms (0.4 × 7000) and 80 at
            // 5320 ms (0.76 × 7000).
            progressBar.animateProgressTo(100.0f, splashDelay, new ProgressInterpolator());
            return;
        }

        openNextScreen();
    }

    private void startAdWaiter() {
        new Thread(this::waitForAd).start();
    }

    public void openNextScreen() {
        if (isGuideDone) {
            CoreActivity.start(this);
        } else {
            GuideActivity.launch(this);
        }
        finish();
    }

    @Override
    public void onAdReady() {
        startSplashFlow();
    }

    @Override
    public void onAdStateChanged(boolean isVip) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // A true state shortens the splash to 3000 ms; false keeps 7000 ms.
        splashDelay = isVip ? 3000 : 7000;
        AdLoader.loadAd(this, this);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero resource ids turn off the exit transition animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Back presses are ignored, so the splash cannot be left partway through.
     */
    @Override
    public void onBackPressed() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Once records the given tag as done.
        Once.beenDone(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onCreate(savedInstanceState);
        ActivityTracker.getInstance().register(this);
        overridePendingTransition(0, 0);
        setContentView(2131492903);
        ActivityStyler.apply(this);
        progressBar = findViewById(2131296692);
        progressText = findViewById(2131296695);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Skips showing the ad when the activity is already closing.
                if (SplashActivity.this.isFinishing() || SplashActivity.this.isDestroyed()) {
                    return;
                }
                OpenAdKit.showAd(SplashActivity.this.getActivity(), () -> openNextScreen());
            }
        };
        AdManager.register(this);
        AdManager.init();
    }

    @Override
    protected void onDestroy() {
        // Unregisters so AdManager no longer calls back into a destroyed activity.
        AdManager.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return to the screen the bar is set to full instead of replaying the animation.
        if (progressBar.getSmoothProgress() <= 100.0f) {
            progressBar.setSmoothProgress(100.0f);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    // Piecewise progress curve: 0-40% of the time reaches 50%, up to 76% reaches 80%, the rest fills to 100%.
    public static class ProgressInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float value) {
            // Examples: 0.2 gives 0.25; 0.58 gives 0.5 + (0.18 / 0.36) × 0.3 = 0.65; 0.88 gives
            // 0.8 + (0.12 / 0.24) × 0.2 = 0.9; 1.0 gives 1.0.
            if (value <= 0.4f) {
                return (value / 0.4f) * 0.5f;
            }
            if (value <= 0.76f) {
                return 0.5f + ((value - 0.4f) / (0.76f - 0.4f)) * 0.3f;
            }
            return 0.8f + (((value - 0.4f) - (0.76f - 0.4f)) / 0.24f) * 0.2f;
        }
    }
}
