/*
 * Reads a per-clone name from MMKV's default store; the key joins package and user, as in
 * clone_name_com.example.app_0.
 */
package i1;

import android.content.Context;

import subscription.AppPrefs;

/** The name a clone was given of its own, kept per package and user; null where none is kept. */
public final class AppNameResolver {

    private AppNameResolver() {
    }

    public static String getName(Context context, String packageName, int userId) {
        return AppPrefs.mmkv().decodeString("clone_name_" + packageName + "_" + userId, null);
    }
}
