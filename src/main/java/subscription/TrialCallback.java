/*
 * Lets billing code dismiss the loading dialog or report an expired trial.
 */
package subscription;

public interface TrialCallback {
    void dismissLoadingDialog();

    void onTrialExpired();
}
