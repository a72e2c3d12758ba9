/*
 * Robolectric checks of the app's background components: the alarm receiver starts
 * KeepAliveService only when that service is not running, each sync service's onBind returns a
 * binder with the expected interface descriptor, and the sync provider answers every query and
 * change with nothing.
 */
package co.welvelia.multi.clone.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;

import co.welvelia.multi.clone.customize.sync.AccountSyncProvider;
import co.welvelia.multi.clone.customize.sync.AccountSyncService;
import co.welvelia.multi.clone.customize.sync.DataSyncService;

import com.lody.virtual.client.stub.KeepAliveService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class BackgroundPartsTest {

    @Test
    public void alarmStartsKeepAliveUnlessItAlreadyRuns() {
        Application app = RuntimeEnvironment.getApplication();
        new AlarmReceiver().onReceive(app, new Intent());
        // getNextStartedService pops from the shadow's queue, so the second check below sees only
        // services started after this point.
        assertEquals(KeepAliveService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Creating the service through a controller is how this test makes it count as running.
        ServiceController<KeepAliveService> running = Robolectric.buildService(KeepAliveService.class).create();
        try {
            new AlarmReceiver().onReceive(app, new Intent());
            assertNull(shadowOf(app).getNextStartedService());
        } finally {
            // Destroyed in finally, so the running service cannot carry over into other tests even
            // when an assertion fails.
            running.destroy();
        }
    }

    @Test
    public void eachSyncServiceBindsItsBinder() throws RemoteException {
        AccountSyncService accounts = Robolectric.buildService(AccountSyncService.class).create().get();
        // The descriptor names the AIDL interface the framework binds to, which tells the
        // authenticator binder apart from the sync one.
        assertEquals("android.accounts.IAccountAuthenticator",
                accounts.onBind(new Intent("android.accounts.AccountAuthenticator")).getInterfaceDescriptor());
        DataSyncService sync = Robolectric.buildService(DataSyncService.class).create().get();
        assertEquals("android.content.ISyncAdapter",
                sync.onBind(new Intent("android.content.SyncAdapter")).getInterfaceDescriptor());
    }

    @Test
    public void syncProviderAnswersNothing() {
        ContentProvider provider = Robolectric.buildContentProvider(AccountSyncProvider.class).create().get();
        Uri uri = Uri.parse("content://co.welvelia.multi.clone.sync/accounts");
        assertNull(provider.query(uri, null, null, null, null));
        assertNull(provider.insert(uri, new ContentValues()));
        assertEquals(0, provider.delete(uri, null, null));
        assertEquals(0, provider.update(uri, new ContentValues(), null, null));
    }
}
