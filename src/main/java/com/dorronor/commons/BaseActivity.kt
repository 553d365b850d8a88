/*
 * Base activity that gives subclasses a toast helper, one lazily built progress dialog, and a
 * service reset that runs each time the activity resumes.
 */
package com.dorronor.commons

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dorronor.R
import com.dorronor.utils.launchNotificationService
import com.dorronor.utils.restarter.RestarterServiceBroadcastReceiver

abstract class BaseActivity : AppCompatActivity() {


    /**
     * Stays null until the first showProgress; dismissProgress only hides it, so later calls show
     * the same dialog again.
     */
    private var progress: ProgressDialog? = null

    fun showToast(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    fun showProgress() {
        if (progress == null) {
            // Indeterminate and not cancelable, so only dismissProgress closes it; the transparent
            // window and custom layout replace the default look.
            progress = ProgressDialog.show(this, null, null, true, false)
            progress?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progress?.setContentView(R.layout.layout_progress_dialog)
        }

        progress?.show()
    }

    fun dismissProgress() {
        progress?.dismiss()
    }

    /**
     * Schedules the restarter job on API 21+, otherwise starts the notification service directly.
     */
    fun resetService() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            RestarterServiceBroadcastReceiver().scheduleJob(applicationContext)
        } else {
            launchNotificationService(applicationContext)
        }
    }

    override fun onResume() {
        super.onResume()

        // Every resume of any subclass reschedules the job or relaunches the service.
        resetService()
    }
}
