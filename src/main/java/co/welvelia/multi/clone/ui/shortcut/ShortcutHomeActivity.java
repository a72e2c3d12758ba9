/*
 * Opens one cloned app, identified by a package name and user id from the launching intent, after
 * the ad and membership checks pass. onCreate checks the extras and asks AdLoader to load an ad,
 * whose ready callback shows the app's icon and name and waits for AdManager's state. A false
 * state sends the user to CoreActivity. A true state starts the presenter, whose loaded app list
 * is searched for the matching entry; that entry is launched and the activity closes.
 */
package co.welvelia.multi.clone.ui.shortcut;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import co.welvelia.multi.clone.StringDecoder;
import co.welvelia.multi.clone.abs.ui.SpaceActivity;
import co.welvelia.multi.clone.ads.AdCallback;
import co.welvelia.multi.clone.ads.AdLoader;
import co.welvelia.multi.clone.ads.AdManager;
import co.welvelia.multi.clone.ui.home.CoreActivity;
import co.welvelia.multi.clone.ui.home.HomeContract;
import co.welvelia.multi.clone.ui.home.HomeInitializer;
import co.welvelia.multi.clone.ui.home.models.AppModel;

import i1.ActivityStyler;
import i1.AppIconResolver;
import i1.AppLabelResolver;
import i1.AppNameResolver;

import java.util.List;

public class ShortcutHomeActivity extends SpaceActivity implements AdCallback, HomeContract.HomeContractView,
        AdManager.AdStateListener {

    private HomeContract.HomeContractPresenter presenter;
    private int userId;
    private String packageName;
    /**
     * Stays null until onAppListLoaded finds an entry whose package and user id both match.
     */
    private AppModel appModel = null;

    private void bindAppInfo() {
        ImageView iconView = findViewById(2131296365);
        TextView nameView = findViewById(2131296366);
        iconView.setImageDrawable(AppIconResolver.getIcon(this, this.packageName));
        String appName = AppNameResolver.getName(this, this.packageName, this.userId);
        // Falls back to the resolver label when the per-user name is null or empty.
        if (appName == null || appName.isEmpty()) {
            appName = AppLabelResolver.getLabel(this, this.packageName);
        }
        nameView.setText(appName);
    }

    private void launchSelectedModel() {
        // With no matching entry the presenter is not asked to launch anything and the activity
        // stays open.
        if (appModel == null) {
            return;
        }
        presenter.launch(appModel);
        finish();
    }

    @Override
    public void attachPresenter(HomeContract.HomeContractPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAdReady() {
        bindAppInfo();
        // Registration comes before init so this listener is in place when a state change is
        // reported.
        AdManager.register(this);
        AdManager.init();
    }

    @Override
    public void onAdStateChanged(boolean isVip) {
        // Unregisters first so later state changes do not run this flow again.
        AdManager.unregister(this);
        if (!isVip) {
            Toast.makeText(this, 2131755308, Toast.LENGTH_SHORT).show();
            CoreActivity.start(this);
            finish();
            return;
        }

        // presenter.start() needs the presenter to have been supplied through attachPresenter by
        // this point, or the call throws on a null field.
        new HomeInitializer(this);
        presenter.start();
    }

    /**
     * The remaining view callbacks do nothing here; only onAppListLoaded drives this screen.
     */
    @Override
    public void showPermissionDialog() {}

    @Override
    public void onLoadingStart() {}

    @Override
    public void onAppRecorded(int index, AppModel model, String message) {}

    @Override
    public void onAppAdded(AppModel model) {}

    @Override
    public void onAppListLoaded(List<AppModel> models) {
        for (AppModel item : models) {
            // Both must match, so the same package cloned under another user id is skipped; the
            // first match wins.
            if (!item.getPackageName().equals(packageName) || item.getUserId() != userId) {
                continue;
            }
            appModel = item;
            break;
        }
        launchSelectedModel();
    }

    @Override
    public void onAppRemoved(AppModel model) {}

    @Override
    public void showSystemSettingsDialog() {}

    @Override
    public void onAppDeleted(AppModel model) {}

    @Override
    public void onError(Throwable e) {}

    @Override
    public void onErrorHandled() {}

    @Override
    public void onRetry() {}

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492902);
        ActivityStyler.apply(this);

        Intent intent = getIntent();
        packageName = intent.getStringExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // A missing user id extra yields -1.
        userId = intent.getIntExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), -1);
        // Only the package name is checked; an empty or absent one closes the screen with a toast
        // before any ad is loaded.
        if (packageName == null || packageName.isEmpty()) {
            Toast.makeText(this, 2131755104, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            AdLoader.loadAd(this, this);
        }
    }
}
