/*
 * Hosts an AccountSyncBinder built with this service and returns its IBinder to every bind,
 * whatever the intent holds.
 */
package co.welvelia.multi.clone.customize.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import syncadapter.AccountSyncBinder;

public class AccountSyncService extends Service {
    public final AccountSyncBinder syncBinder = new AccountSyncBinder(this);

    @Override
    public final IBinder onBind(final Intent intent) {
        return syncBinder.getIBinder();
    }
}
