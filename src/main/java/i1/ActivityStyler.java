/*
 * Sets one window attribute of any activity passed in, the status bar color, to Color.TRANSPARENT.
 */
package i1;

import android.app.Activity;
import android.graphics.Color;

/** Gives a screen the app's plain look: a transparent status bar over its own background. */
public final class ActivityStyler {

    private ActivityStyler() {
    }

    public static void apply(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
