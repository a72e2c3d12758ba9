/*
 * Hands the sync framework an adapter that reads nothing from the provider and leaves syncResult
 * empty, so each sync ends with no stats or errors.
 */
package syncadapter;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

/** A placeholder sync adapter, like the provider it syncs: there is no data, so a sync does nothing. */
public class SyncAdapterBinder extends AbstractThreadedSyncAdapter {

    public SyncAdapterBinder(Context context) {
        // true turns on auto-initialize, so initialize-only sync requests mark the account
        // syncable without reaching onPerformSync.
        super(context, true);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider,
            SyncResult syncResult) {
    }
}
