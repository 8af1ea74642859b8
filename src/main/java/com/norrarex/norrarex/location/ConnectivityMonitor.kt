/*
 * Turns system connectivity broadcasts into an observable of location states, emitting
 * LocationAvailable or LocationUnavailable whenever a broadcast arrives, based on
 * isNetworkAvailable. share() lets all subscribers use one registered receiver, which is
 * unregistered on disposal.
 */
package com.norrarex.norrarex.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.norrarex.norrarex.utils.MixpanelUtils
import io.reactivex.Observable
import javax.inject.Inject

class ConnectivityMonitor @Inject
constructor(val context: Context) : NetworkGate {
    // Holds the receiver from the latest upstream subscription so the dispose step can unregister
    // it.
    private var receiver: BroadcastReceiver? = null

    override fun getSyncObservable(): Observable<LocationState> =
        Observable.create<LocationState> { emitter ->
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val state = if (isNetworkAvailable()) LocationAvailable.INSTANCE else LocationUnavailable.INSTANCE
                    // A broadcast may still arrive after disposal but before unregistering, so the
                    // disposal check guards emission.
                    if (!emitter.isDisposed) emitter.onNext(state)
                }
            }
            context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
                .doOnDispose {
                    try {
                        // A failed unregister is reported to analytics rather than thrown into the
                        // disposing caller.
                        receiver?.let { context.unregisterReceiver(it) }
                    } catch (exception: Exception) {
                        MixpanelUtils.trackException(exception, "ConnectivityService")
                    }
                }
                .share()

    override fun isNetworkAvailable(): Boolean {
            val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // If the connectivity service is unavailable the network is assumed to be up.
            return if (connectivityManager != null) {
                // No active network counts as unavailable.
                connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false
            } else {
                true
            }
        }
}
