/*
 * Runs a sticky service that reads data through QueryData and shows it in the app notification
 * while the user's activeNotifications setting is on. On Oreo and above it stays in the foreground
 * under the same NOTIFICATION_ID that showNotification later reuses, so the data text replaces the
 * empty foreground text. When the data is empty or the setting is off, it cancels the
 * notification, stops its timer and stops itself. onDestroy and onTaskRemoved then broadcast
 * RESTART_INTENT for RestarterServiceBroadcastReceiver.
 */
package com.dorronor.utils.services

import android.app.Service
import android.content.Intent
import android.os.Build

import com.dorronor.GeneratorApp
import com.dorronor.utils.launchNotificationService
import com.dorronor.utils.data.QueryData
import com.dorronor.utils.data.RESTART_INTENT
import com.dorronor.utils.notifications.NOTIFICATION_ID
import com.dorronor.utils.notifications.cancelNotification
import com.dorronor.utils.notifications.getNotification
import com.dorronor.utils.notifications.showNotification

import java.util.Timer
import java.util.TimerTask

/**
 * Milliseconds per second, used for the timer delay and period.
 */
private const val SECOND: Long = 1000

class ServiceNotification : Service() {

    private var timer: Timer? = null
    private lateinit var timerTask: TimerTask

    override fun onBind(intent: Intent?): Nothing? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        restartForeground()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A null intent means the system recreated the service after killing it, as START_STICKY
        // requests.
        if (intent == null) launchNotificationService(this)
        // A service started with startForegroundService must call startForeground soon after, so
        // this runs on every start as well as in onCreate.
        restartForeground()
        getDataFromDB()
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        sendBroadcast(Intent(RESTART_INTENT))
    }

    override fun onDestroy() {
        super.onDestroy()
        sendBroadcast(Intent(RESTART_INTENT))
        stopTimerTask()
    }

    /**
     * On Oreo and above, runs the service in the foreground
     * with an empty notification
     */
    private fun restartForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            try {
                // Any failure from startForeground is swallowed, so the service keeps running.
                startForeground(NOTIFICATION_ID, getNotification("", false))
            } catch (e: Exception) {
            }
    }

    /**
     * An empty result, or activeNotifications turned off, leads to finishAll; otherwise the data
     * becomes the notification text. userData must be non-null here, or the !! throws.
     */
    private fun getDataFromDB() {
        QueryData(this).getDataFromDB { data ->
            if (data.isEmpty()) finishAll()
            else if (GeneratorApp.prefUtils.userData!!.activeNotifications) showNotification(data)
            else finishAll()
            startTimer()
        }
    }

    private fun finishAll() {
        cancelNotification()
        stopTimerTask()
        // stopSelf leads to onDestroy, which sends RESTART_INTENT.
        stopSelf()
    }

    /**
     * Starts the Timer Task
     */
    private fun startTimer() {
        // A cancelled Timer cannot be reused, so any running one is cancelled and a new one is
        // created, which keeps at most one timer.
        stopTimerTask()
        timer = Timer()
        initializeTimerTask()
        // The first run comes after one second, then one every second. timerTask is assigned just
        // above, as the lateinit property requires.
        timer?.schedule(timerTask, 1 * SECOND, 1 * SECOND)
    }

    /**
     * Initialises the Timer Task
     */
    private fun initializeTimerTask() {
        timerTask = object : TimerTask() {
            override fun run() {
            }
        }
    }

    /**
     * Stops the Timer Task
     */
    private fun stopTimerTask() {
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }
}
