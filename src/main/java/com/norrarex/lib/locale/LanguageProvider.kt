package com.norrarex.lib.locale

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class LanguageProvider(
    val context: Context
) {

    // Registers a receiver on subscription and emits the language on every locale change.
    private val languageStream: Observable<LanguageUpdate> = Observable.create { emitter ->
        val changeReceiver = LanguageChangeReceiver(this, emitter)
        receiver = changeReceiver
        // Kept in a field for reference. Each new subscription to this stream overwrites it, so
        // only the latest receiver is tracked; each subscription unregisters its own receiver.
        context.registerReceiver(changeReceiver, IntentFilter(Intent.ACTION_LOCALE_CHANGED))
        emitter.setCancellable {
            try {
                // Unregistering a receiver that is not registered throws. That case is
                // logged instead of crashing the dispose path.
                context.unregisterReceiver(changeReceiver)
            } catch (e: Exception) {
                Log.d("LanguageProvider", e.message ?: "")
            }
        }
    }
    var receiver: BroadcastReceiver? = null

    private fun detectLanguage(): LanguageUpdate =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the configuration holds a priority list of locales, and index 0 is the
            // top choice. Older versions expose a single locale.
            LanguageUpdate(context.resources.configuration.locales[0].language)
        } else {
            LanguageUpdate(context.resources.configuration.locale.language)
        }

    // Emits the current language first, then every change; the receiver is unregistered on dispose.
    fun languageChanges(): Observable<LanguageUpdate> =
        Observable.concat(Observable.fromCallable { detectLanguage() }, languageStream)
            .share()

    private class LanguageChangeReceiver(private val provider: LanguageProvider, private val emitter: ObservableEmitter<LanguageUpdate>) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val language = provider.detectLanguage()
            // A broadcast can still arrive after the subscriber has gone, so emitting is skipped
            // once disposed.
            if (!emitter.isDisposed) {
                emitter.onNext(language)
            }
        }
    }

}
