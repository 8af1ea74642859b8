package com.norrarex.norrarex.utils.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * A notification builder on the given channel; from API 26 the channel is created first (creating
 * an existing one again only updates its title).
 */
fun getDefaultNotificationBuilder(context: Context, channelId: String, channelTitle: String): NotificationCompat.Builder {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_DEFAULT))
    }
    return NotificationCompat.Builder(context, channelId)
}
