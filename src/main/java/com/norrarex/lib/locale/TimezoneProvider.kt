package com.norrarex.lib.locale

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.TimeZone

class TimezoneProvider(
    val context: Context
) {

    // Registers a receiver on subscription and emits the time zone on every change.
    private val timezoneStream: Observable<TimezoneUpdate> = Observable.create { emitter ->
        val registered = TimezoneChangeReceiver(this, emitter)
        receiver = registered
        // Each subscription unregisters its own receiver when it is disposed. The field holds
        // the latest one.
        context.registerReceiver(registered, IntentFilter(Intent.ACTION_TIMEZONE_CHANGED))
        emitter.setCancellable {
            try {
                // Unregistering a receiver that is not registered throws, so this is
                // logged rather than propagated.
                context.unregisterReceiver(registered)
            } catch (e: Exception) {
                Log.d("TimezoneProvider", e.message ?: "")
            }
            if (receiver === registered) {
                receiver = null
            }
        }
    }
    var receiver: BroadcastReceiver? = null

    private fun detectTimezone(): TimezoneUpdate =
        TimezoneUpdate(TimeZone.getDefault().id)

    // Emits the current time zone first, then every change; the receiver is unregistered on dispose.
    fun observeTimezone(): Observable<TimezoneUpdate> =
        Observable.concat(Observable.fromCallable { detectTimezone() }, timezoneStream)
            .share()

    private class TimezoneChangeReceiver(private val provider: TimezoneProvider, private val emitter: ObservableEmitter<TimezoneUpdate>) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val timezone = provider.detectTimezone()
            // Broadcasts can arrive after disposal, so emitting is skipped then.
            if (!emitter.isDisposed) {
                emitter.onNext(timezone)
            }
        }
    }

}
