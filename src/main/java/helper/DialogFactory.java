/*
 * Builds loading dialogs; the dialog is already on screen when it is returned, and the caller
 * keeps it to dismiss later.
 */
package helper;

import android.app.Activity;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

public final class DialogFactory {

    private DialogFactory() {
    }

    /** Shows a spinner that can't be cancelled, until the caller dismisses it. */
    public static AlertDialog showLoading(Activity activity) {
        return new AlertDialog.Builder(activity).setView(new ProgressBar(activity)).setCancelable(false).show();
    }
}
