/*
 * Returns an installed package's label as a string, or the package name itself when PackageManager
 * cannot find the package, so callers always get some text.
 */
package i1;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppLabelResolver {

    private AppLabelResolver() {
    }

    public static String getLabel(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
