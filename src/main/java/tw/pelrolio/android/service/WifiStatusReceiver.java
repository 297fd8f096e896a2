package tw.pelrolio.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered by the home screens for CONNECTIVITY_CHANGE: when Wi-Fi comes up, the offline task
 * data is synchronised in the background by {@link AutoUADService} (upload, then download). The
 * state that is current at registration time is not a change and starts nothing.
 */
public class WifiStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isInitialStickyBroadcast()) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI) {
            context.startService(new Intent(context, AutoUADService.class));
        }
    }
}
