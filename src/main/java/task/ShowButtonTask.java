/*
 * Runnable that holds the trial screen until it runs, and then makes that screen show its close
 * button.
 */
package task;

import co.welvelia.multi.clone.customize.ui.subscribe.TrialSubscribeActivity;

/** Shows the trial screen's close button once its delay is over. */
public final class ShowButtonTask implements Runnable {

    private final TrialSubscribeActivity activity;

    public ShowButtonTask(TrialSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showCloseButton();
    }
}
