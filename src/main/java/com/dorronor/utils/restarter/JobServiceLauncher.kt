package com.dorronor.utils.restarter

import android.app.job.JobParameters
import android.app.job.JobService
import com.dorronor.utils.launchNotificationService

/**
 * The job that RestarterServiceBroadcastReceiver.scheduleJob schedules: it starts the notification
 * service and ends at once.
 */
class JobServiceLauncher : JobService() {

    override fun onStartJob(params: JobParameters?): Boolean {
        launchNotificationService(this)
        // false: no work is left running for this job.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean = false
}
