package co.welvelia.multi.clone.alarm;

import androidx.core.content.ContextCompat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lody.virtual.client.stub.KeepAliveService;

public class AlarmReceiver extends BroadcastReceiver {
    public AlarmReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returns without starting anything while KeepAliveService.running is true.
        if(KeepAliveService.running){
            return;
        }
        Intent serviceIntent = new Intent();
        serviceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        serviceIntent.setClass(context, KeepAliveService.class);
        serviceIntent.setPackage(context.getPackageName());
        // From Android O, apps in the background may not call startService, so the start goes
        // through ContextCompat.startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context,serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }
}
