/*
 * Reports whether the device has a connected network by asking the system connectivity service for
 * its active network; the context given to the constructor is kept and queried again on every
 * check.
 */
package com.pelrivex.myabcbook;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network, from the system's ConnectivityManager.
 */
public class ConnectionChecker {
    private Context context;

    public ConnectionChecker(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline, and so does a network that exists
        // but is not connected.
        return network != null && network.isConnected();
    }
}
