/*
 * Restarts the notification service when a restart broadcast arrives. On Lollipop and above,
 * onReceive hands the work to a JobScheduler job run by JobServiceLauncher. On older versions it
 * registers a shared receiver instance for RESTART_INTENT at runtime and calls
 * launchNotificationService directly. reStartTracker sends that same RESTART_INTENT, which
 * ServiceNotification also broadcasts when it is destroyed or its task is removed.
 */
package com.dorronor.utils.restarter

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler

import com.dorronor.utils.data.MILLISECONDS
import com.dorronor.utils.data.RESTART_INTENT
import com.dorronor.utils.launchNotificationService

class RestarterServiceBroadcastReceiver : BroadcastReceiver() {

    /**
     * Cached per instance. Since each broadcast reaches a fresh receiver, the lookup in
     * scheduleJob normally runs once per broadcast.
     */
    private var jobScheduler: JobScheduler? = null

    companion object {
        // Shared by every instance, since each broadcast reaches a new receiver.
        private var restarterReceiver: RestarterServiceBroadcastReceiver? = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) scheduleJob(context)
        else {
            registerRestarterReceiver(context)
            launchNotificationService(context)
        }
    }

    /**
     * Alternative way of keeping the service persistent
     * @param context Context of the application
     */
    fun scheduleJob(context: Context) {
        if (jobScheduler == null) jobScheduler =
            context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val myJobService = ComponentName(context, JobServiceLauncher::class.java)
        // Job id 1 is fixed, so scheduling again replaces any pending job with that id. Deadline 0
        // lets the job run as soon as possible, and setPersisted keeps it across reboots.
        val jobInfo = JobInfo.Builder(1, myJobService)
            .setOverrideDeadline(0)
            .setPersisted(true)
            .build()
        jobScheduler?.schedule(jobInfo)
    }

    /**
     * Sends the restart broadcast for the NotificationService
     * @param context the context of the service
     */
    fun reStartTracker(context: Context) {
        context.sendBroadcast(Intent(RESTART_INTENT))
    }

    /**
     * Specifies the action the sendBroadcast has to fire to restart the service
     */
    private fun registerRestarterReceiver(context: Context) {
        // The first call creates the shared instance. Later calls unregister it first so it is not
        // registered twice, and the exception thrown when it was not registered on this context is
        // ignored.
        if (restarterReceiver == null) restarterReceiver =
            RestarterServiceBroadcastReceiver()
        else try {
            context.unregisterReceiver(restarterReceiver)
        } catch (e: Exception) {

        }
        // Handler() binds to the calling thread's looper, which for onReceive is the main thread;
        // registration is delayed by MILLISECONDS.
        Handler().postDelayed({
            val intentFilter = IntentFilter()
            intentFilter.addAction(RESTART_INTENT)
            try {
                context.registerReceiver(
                    restarterReceiver,
                    intentFilter
                )
            } catch (e: Exception) {
                // Contexts handed to manifest-declared receivers refuse registerReceiver, so the
                // application context is tried next; a second failure is ignored.
                try {
                    context.applicationContext.registerReceiver(
                        restarterReceiver,
                        intentFilter
                    )
                } catch (ex: Exception) {

                }
            }
        }, MILLISECONDS)
    }
}
