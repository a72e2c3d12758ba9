/*
 * Opens a URL string with an ACTION_VIEW intent; when no app can handle it, startActivity throws
 * ActivityNotFoundException.
 */
package launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class IntentLauncher {

    private IntentLauncher() {
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
