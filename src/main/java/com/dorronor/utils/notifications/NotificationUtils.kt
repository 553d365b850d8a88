/*
 * Builds, posts and cancels the app's single status notification, whose tap reopens MainActivity.
 * showNotification and cancelNotification share the fixed NOTIFICATION_ID, so each post replaces
 * the previous one and one cancel removes it. getNotification assembles the Notification through
 * NotificationCompat, creating a channel first on Oreo and above, and attaches the PendingIntent
 * made by getPendingIntent. Callers can also post the result themselves, as a foreground service
 * does under the same id.
 */
package com.dorronor.utils.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat

import com.dorronor.R
import com.dorronor.modules.MainActivity

/**
 * Serves as the notification channel id on Oreo and above; below Oreo the builder ignores the
 * channel id.
 */
const val NOTIFICATION_TAG = "generator_notification"
const val NOTIFICATION_ID = 1001

fun Context.showNotification(msg: String) {
    val manager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    manager.notify(NOTIFICATION_ID, this.getNotification(msg, true))
}

/**
 * Wraps a launcher-style intent for MainActivity in a back stack that includes its declared
 * parents. Because it uses request code 0 with FLAG_UPDATE_CURRENT, repeated calls return the same
 * PendingIntent with its contents refreshed.
 */
private fun Context.getPendingIntent(): PendingIntent? {
    val launchIntent = Intent(this, MainActivity::class.java)
    with(launchIntent) {
        this.action = Intent.ACTION_MAIN
        this.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        this.addCategory(Intent.CATEGORY_LAUNCHER)
    }
    val stackBuilder = TaskStackBuilder.create(this)
    stackBuilder.addParentStack(MainActivity::class.java)
    stackBuilder.addNextIntent(launchIntent)

    // Android 12 (S) and above require an explicit mutability flag, so FLAG_IMMUTABLE is added
    // only there.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) stackBuilder.getPendingIntent(
        0,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    ) else stackBuilder.getPendingIntent(
        0,
        PendingIntent.FLAG_UPDATE_CURRENT
    )
}

/**
 * highPriority only matters below Oreo. From Oreo on, importance comes from the channel, which is
 * fixed here at IMPORTANCE_DEFAULT.
 */
fun Context.getNotification(text: String, highPriority: Boolean): Notification {
    val pendingIntent = getPendingIntent()
    val mNotificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val notification: Notification
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationChannel = NotificationChannel(
            NOTIFICATION_TAG,
            getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationChannel.description = getString(R.string.app_name)
        val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_TAG)
        // Creating a channel whose id already exists does not add a second channel, so repeating
        // this on every call is allowed.
        mNotificationManager.createNotificationChannel(notificationChannel)
        notification = notificationBuilder
            .setSmallIcon(R.drawable.ic_start_generator)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    resources, R.mipmap.ic_launcher_round
                )
            )
            .setColor(
                ContextCompat.getColor(
                    this, R.color.colorAccent
                )
            )
            .setContentTitle(getString(R.string.app_name))
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .build()
    } else {
        // The first branch covers Lollipop up to Oreo and the else branch covers older versions.
        // Both set the same icons, title, text, priority and tap intent.
        notification =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_TAG)
                notificationBuilder
                    .setSmallIcon(R.drawable.ic_start_generator)
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            resources, R.mipmap.ic_launcher_round
                        )
                    )
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(text)
                    .setPriority(if (highPriority) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_MIN)
                    .setContentIntent(pendingIntent)
                notificationBuilder.build()
            } else {
                val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_TAG)
                notificationBuilder
                    .setSmallIcon(R.drawable.ic_start_generator)
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            resources, R.mipmap.ic_launcher_round
                        )
                    )
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(text)
                    .setPriority(if (highPriority) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_MIN)
                    .setContentIntent(pendingIntent)
                notificationBuilder.build()
            }
    }
    return notification
}

/**
 * Removes the notification that showNotification posted under NOTIFICATION_ID.
 */
fun Context.cancelNotification() {
    val manager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    manager.cancel(NOTIFICATION_ID)
}
