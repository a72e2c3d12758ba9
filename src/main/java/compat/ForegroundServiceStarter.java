package compat;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public final class ForegroundServiceStarter {

    private ForegroundServiceStarter() {
    }

    /** Starts the service as a foreground service, as apps in the background must from Android O. */
    public static void start(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
