/*
 * Runs on each alarm firing and starts RssSyncService unless sync mode 2 is set and Wi-Fi is not
 * connected.
 */
package com.obvovia.rss.reader.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obvovia.rss.reader.PreferenceHandler;

public class RssSyncStartServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent receivedIntent) {
        int syncFrom = PreferenceHandler.getSyncFromPref(null, context);
        boolean canStartService = false;
        // sync mode 2 only starts the service while Wi-Fi is connected
        if (syncFrom != 2) {
            canStartService = true;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The Wi-Fi info can be null on devices without Wi-Fi, which the check below treats as
            // not connected.
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            canStartService = wifiNetwork != null && wifiNetwork.isConnected();
        }

        if (canStartService) {
            Intent intent = new Intent(context, RssSyncService.class);
            // When the start is skipped, nothing is queued. The next alarm firing simply checks
            // again.
            context.startService(intent);
        }


    }
}
