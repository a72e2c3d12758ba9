/* Stand-in for the virtual-space engine's keep-alive service (see README): b is true while it runs. */
package com.lody.virtual.client.stub;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class KeepAliveService extends Service {

    public static boolean b;

    @Override
    public void onCreate() {
        super.onCreate();
        b = true;
    }

    @Override
    public void onDestroy() {
        b = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
