/*
 * Builds the clone list from VirtualCore and launches clones through it. The constructor registers
 * itself with the view, so view and presenter hold each other and live as long as the activity.
 */
package co.welvelia.multi.clone.ui.home;

import android.util.Pair;

import co.welvelia.multi.clone.CoreApplication;
import co.welvelia.multi.clone.ui.home.models.AppModel;

import com.lody.virtual.client.core.VirtualCore;

import java.util.ArrayList;
import java.util.List;

/** The home's presenter: it attaches itself to the view and serves it the engine's clones. */
public class HomeInitializer implements HomeContract.HomeContractPresenter {

    private final HomeContract.HomeContractView view;

    public HomeInitializer(HomeContract.HomeContractView view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void start() {
        List<AppModel> models = new ArrayList<>();
        for (Pair<String, Integer> clone : VirtualCore.get().getClones()) {
            // Each pair gives the package (first) and the virtual user (second); the Integer is
            // unboxed here, so a null user id would throw.
            models.add(new AppModel(clone.first, clone.second));
        }
        view.onAppListLoaded(models);
    }

    @Override
    public void launch(AppModel model) {
        // Launches with the application instance, not the view's activity.
        VirtualCore.get().launchApp(CoreApplication.getInstance(), model.getPackageName(), model.getUserId());
    }
}
