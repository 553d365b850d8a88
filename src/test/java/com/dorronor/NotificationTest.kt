/*
 * Follows the running-generator notification from the job scheduled at resume, through
 * JobServiceLauncher starting ServiceNotification, to the text the service posts. Robolectric runs
 * neither jobs nor services by itself, so runScheduledJob starts the job by hand and
 * notificationShown builds the service from the recorded intent. A generator counts as running
 * when it has a record whose end is 0, and only the signed-in user's generators are counted.
 */
package com.dorronor

import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import com.dorronor.models.Record
import com.dorronor.modules.MainActivity
import com.dorronor.utils.data.QueryData
import com.dorronor.utils.restarter.JobServiceLauncher
import com.dorronor.utils.services.ServiceNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 20: the running-generator notification, from MainActivity's resume to its text. */
class NotificationTest : AppTest() {

    private val scheduler get() = activity.getSystemService(JobScheduler::class.java)
    private val notifications get() = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Runs the job that the resume scheduled; returns the service it started, if any. */
    private fun runScheduledJob(): Intent? {
        // Exactly one pending job, the launcher, must be scheduled; single() fails on none or on
        // several.
        assertEquals(JobServiceLauncher::class.java.name, scheduler.allPendingJobs.single().service.className)
        Robolectric.buildService(JobServiceLauncher::class.java).create().get().onStartJob(null)
        idle()
        // Null when the job started no service, as happens below when nothing runs or
        // notifications are off.
        return shadowOf(activity.application).nextStartedService
    }

    private fun notificationShown(): Notification {
        val started = runScheduledJob()!!
        assertEquals(ServiceNotification::class.java.name, started.component!!.className)
        Robolectric.buildService(ServiceNotification::class.java, started).create().startCommand(0, 1)
        idle()
        return notifications.allNotifications.single()
    }

    @Test
    fun oneRunningGeneratorIsNamedAndOpensTheApp() {
        launchHome {
            val alpha = generator("Alpha")
            generator("Beta")
            // One closed run and two open ones all belong to Alpha, so the text names a single
            // generator and does not count records.
            record(alpha, 0, 50)
            record(alpha, 100, 0)
            record(alpha, 200, 0)
        }
        val shown = notificationShown()
        assertEquals(string(R.string.generator_single_running, "Alpha"), shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(MainActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun severalRunningGeneratorsAreCounted() {
        launchHome {
            record(generator("Alpha"), 100, 0)
            record(generator("Beta"), 100, 0)
            // The third generator also runs but belongs to another email, so the count is 2.
            record(generator("Bob's", email = "bob@example.com"), 100, 0)
        }
        assertEquals(string(R.string.generator_multiple_running, 2), notificationShown().extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun noneRunningOrNotificationsOffStopsTheService() {
        lateinit var alpha: String
        launchHome {
            alpha = generator("Alpha")
            record(alpha, 0, 50)
        }
        assertNull(runScheduledJob())
        assertEquals(ServiceNotification::class.java.name, shadowOf(activity.application).nextStoppedService.component!!.className)

        record(alpha, 100, 0)
        // With notifications turned off in the saved user data, the job starts no service even
        // though a run is open. A service started directly stops itself and posts nothing.
        GeneratorApp.prefUtils.saveUserData(GeneratorApp.prefUtils.userData!!.apply { activeNotifications = false })
        assertNull(runScheduledJob())
        val service = Robolectric.buildService(ServiceNotification::class.java).create().startCommand(0, 1)
        idle()
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun queryAskedAgainReportsOnlyWhatRunsNow() {
        lateinit var alpha: String
        lateinit var running: String
        launchHome {
            alpha = generator("Alpha")
            running = record(alpha, 100, 0)
        }
        val query = QueryData(activity)
        var text = ""
        query.getDataFromDB { text = it }
        idle()
        assertEquals(string(R.string.generator_single_running, "Alpha"), text)
        // set overwrites the same document with an end time, so the second query finds no open run
        // and reports an empty string.
        db.collection("records_data").document(running).set(Record(100, 200, alpha))
        query.getDataFromDB { text = it }
        idle()
        assertEquals("", text)
    }

    @Test
    fun restarterBroadcastSchedulesTheJobAgain() {
        launch()
        scheduler.cancelAll()
        // The scheduler is cleared first, so the job that appears can only have been scheduled by
        // this broadcast.
        activity.sendBroadcast(Intent("com.dorronor.utils.restarter"))
        idle()
        assertEquals(JobServiceLauncher::class.java.name, scheduler.allPendingJobs.single().service.className)
    }
}
