/*
 * Base activity of the app's screens, adding a static helper that colors any activity's status
 * bar, and an accessor that returns the activity itself.
 */
package co.welvelia.multi.clone.abs.ui;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/** The one base activity of both code generations. */
public class SpaceActivity extends AppCompatActivity {

    /**
     * colorRes is a resource id, resolved through ContextCompat, not a color value.
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public Activity getActivity() {
        return this;
    }
}
