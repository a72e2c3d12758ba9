/*
 * Hosts a SyncAdapterBinder built with this service and returns its binder to every bind, whatever
 * the intent holds.
 */
package co.welvelia.multi.clone.customize.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import syncadapter.SyncAdapterBinder;

public class DataSyncService extends Service {
    public final SyncAdapterBinder syncAdapter = new SyncAdapterBinder(this);

    @Override
    public final IBinder onBind(final Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
