/*
 * Looks up an installed package's icon through PackageManager, and returns the system's default
 * activity icon when the package is not found, so the not-found exception never reaches the
 * caller.
 */
package i1;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public final class AppIconResolver {

    private AppIconResolver() {
    }

    public static Drawable getIcon(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return packageManager.getDefaultActivityIcon();
        }
    }
}
