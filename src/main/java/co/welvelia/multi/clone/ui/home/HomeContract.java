/*
 * Contract between the home screen and its presenter: the presenter loads the clones and launches
 * one, and the view shows what it is handed.
 */
package co.welvelia.multi.clone.ui.home;

import co.welvelia.multi.clone.ui.home.models.AppModel;

import java.util.List;

public interface HomeContract {

    /** A view of the clones; only the list and the presenter must be taken, the rest may be left. */
    interface HomeContractView {
        void attachPresenter(HomeContractPresenter presenter);

        default void showPermissionDialog() {}

        default void onLoadingStart() {}

        default void onAppRecorded(int index, AppModel model, String message) {}

        default void onAppAdded(AppModel model) {}

        void onAppListLoaded(List<AppModel> models);

        default void onAppRemoved(AppModel model) {}

        default void showSystemSettingsDialog() {}

        default void onAppDeleted(AppModel model) {}

        default void onError(Throwable e) {}

        default void onErrorHandled() {}

        default void onRetry() {}
    }

    /**
     * start loads the clones and hands them to the view; launch runs one clone.
     */
    interface HomeContractPresenter {
        void start();

        void launch(AppModel model);
    }
}
