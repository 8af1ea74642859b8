/*
 * Builds the notifications a push-messaging base receiver asks for, pointing them either at a
 * deep-link task or at the default launch intent. onReceive injects dependencies and records any
 * "link" extra in the deeplink field before passing control to the superclass. Each of the three
 * make methods reads that field: when it is non-empty, createDeeplinkIntent saves the link's path
 * to the key-value store and returns a pending intent for the home activity. The Android 8 path
 * also creates a notification channel from the library config before building.
 */
package com.norrarex.norrarex.app.receivers

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import com.mixpanel.android.mpmetrics.MPConfig
import com.mixpanel.android.mpmetrics.GCMReceiver
import com.norrarex.norrarex.R
import com.norrarex.norrarex.location.KeyValueStore
import com.norrarex.norrarex.nav.destination.HomeClassSupplier
import dagger.android.AndroidInjection
import javax.inject.Inject

class MixpanelReceiver : GCMReceiver() {
    @Inject
    lateinit var activitySpecifier: HomeClassSupplier

    @Inject
    lateinit var preferenceService: KeyValueStore

    /**
     * Empty means "no deep link"; every builder compares against it to choose the content intent.
     */
    private var deeplink = ""

    // Stores the deeplink path for the home screen and opens it on top of its parent stack
    private fun createDeeplinkIntent(context: Context): PendingIntent {
        // The supplier hands back a function, and invoking it gives the activity class used for
        // both the intent and its parent stack.
        val backIntent = Intent(context, activitySpecifier.getHomeClass().invoke())
        val deepLinkPath = Uri.parse(deeplink).encodedPath
        preferenceService.putString("yoyo_android_deeplink", deepLinkPath ?: "")

        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated notifications reuse and update
        // one pending intent rather than add new ones.
        return TaskStackBuilder.create(context)
                .addParentStack(activitySpecifier.getHomeClass().invoke())
                .addNextIntent(backIntent)
                .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)!!
    }

    override fun makeNotificationSDK21OrHigher(context: Context, launchPIntent: PendingIntent, notificationData: GCMReceiver.NotificationData): Notification {
        // The deep-link intent is only built, and the path only stored, when a link arrived;
        // otherwise the library's launch intent is used.
        val notificationIntent = if (deeplink != "") createDeeplinkIntent(context) else null

        val notification = Notification.Builder(context)
                .setTicker(notificationData.message)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(notificationData.title)
                .setContentText(notificationData.message)
                .setContentIntent(if (deeplink != "") notificationIntent else launchPIntent)
                .setStyle(Notification.BigTextStyle().bigText(notificationData.message))
                .apply {
                    setSmallIcon(R.drawable.ic_mixpanel_notification)
                    setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_mixpanel_notification))
                }.build()

        // Auto-cancel removes the notification once the user taps it.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        return notification
    }

    /**
     * Same construction as the SDK 21 builder, covering older platform levels.
     */
    override fun makeNotificationSDK16OrHigher(context: Context, launchPIntent: PendingIntent, notificationData: GCMReceiver.NotificationData): Notification {
        val notificationIntent = if (deeplink != "") createDeeplinkIntent(context) else null

        val notification = Notification.Builder(context)
                .setTicker(notificationData.message)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(notificationData.title)
                .setContentText(notificationData.message)
                .setContentIntent(if (deeplink != "") notificationIntent else launchPIntent)
                .setStyle(Notification.BigTextStyle().bigText(notificationData.message))
                .apply {
                    setSmallIcon(R.drawable.ic_mixpanel_notification)
                    setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_mixpanel_notification))
                }.build()

        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        return notification
    }

    @SuppressLint("NewApi")
    override fun makeNotificationSDK26OrHigher(context: Context,
                   launchPIntent: PendingIntent,
                   notificationData: GCMReceiver.NotificationData): Notification {

        // The channel is rebuilt and registered on every notification; the system keeps an
        // existing channel with the same id.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val mPConfig = MPConfig.getInstance(context)
        val channelId = mPConfig.notificationChannelId
        val channel = NotificationChannel(channelId,
                                          MPConfig.getInstance(context).notificationChannelName,
                                          MPConfig.getInstance(context).notificationChannelImportance)


        // These are equality checks, not bit tests: a value such as DEFAULT_VIBRATE or
        // DEFAULT_LIGHTS combined with another flag matches neither branch and leaves vibration
        // and lights off.
        MPConfig.getInstance(context).notificationDefaults.also {
            //if it's the option set OR the vibrate code, create the channel & build the notification with
            //the option that was set
            if (it == Notification.DEFAULT_ALL || it == Notification.DEFAULT_VIBRATE) {
                channel.enableVibration(true)
            }
            if (it == Notification.DEFAULT_ALL || it == Notification.DEFAULT_LIGHTS) {
                channel.enableLights(true)
                channel.lightColor = Color.WHITE
            }
        }

        // The channel must exist before a notification on channelId is posted.
        notificationManager.createNotificationChannel(channel)

        val notificationIntent = if (deeplink != "") createDeeplinkIntent(context) else null

        val notification = Notification.Builder(context)
                .setTicker(notificationData.message)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(notificationData.title)
                .setContentText(notificationData.message)
                .setContentIntent(if (deeplink != "") notificationIntent else launchPIntent)
                .setStyle(Notification.BigTextStyle().bigText(notificationData.message))
                .setChannelId(channelId)
                .apply {
                    setSmallIcon(R.drawable.ic_mixpanel_notification)
                    setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_mixpanel_notification))
                    // Only this builder applies the accent colour from the message data.
                    setColor(notificationData.color)
                }.build()

        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        return notification
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Injection runs first so the lateinit supplier and store are ready for any notification
        // built during super.onReceive.
        AndroidInjection.inject(this, context)
        // A broadcast without a "link" extra does not clear the field.
        intent.getStringExtra("link").also {
            if (it != null) deeplink = it
        }
        super.onReceive(context, intent)
    }
}
