/*
 * Reports whether the device has a connected active network, using the ConnectivityManager system
 * service.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtilsKt {
    @SuppressWarnings("deprecation")
    public static final boolean isNetworkAvailable(Context $this$isNetworkAvailable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$isNetworkAvailable, "$this$isNetworkAvailable");
        Object systemService = $this$isNetworkAvailable.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Starts as true, so if the service is unavailable or is not a ConnectivityManager, the
        // method reports the network as available.
        boolean isNetworkAvailable = true;
        if (!(systemService instanceof ConnectivityManager)) {
            systemService = null;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network the answer is false. Otherwise it is whatever isConnected
            // reports.
            isNetworkAvailable = networkInfo != null ? networkInfo.isConnected() : false;
        }
        return isNetworkAvailable;
    }
}
