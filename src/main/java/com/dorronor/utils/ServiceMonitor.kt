/*
 * Starts or stops the notification service depending on whether a database query returns any data.
 * A preference flag marks that a query is running, so overlapping calls return at once. The flag
 * is set before the query and cleared in its callback.
 */
package com.dorronor.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import com.dorronor.utils.data.PrefUtils
import com.dorronor.utils.data.QueryData
import com.dorronor.utils.services.ServiceNotification

fun launchNotificationService(context: Context) {

    val prefUtils = PrefUtils(context)
    val serviceNotificationIntent = Intent(context, ServiceNotification::class.java)

    if (!prefUtils.isRequestingData()) {

        prefUtils.setRequestingData(true)

        QueryData(context).getDataFromDB {
            if (it.isNotEmpty()) {
                // From API 26 (O), a background start must go through startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(serviceNotificationIntent)
                } else {
                    context.startService(serviceNotificationIntent)
                }
            } else {
                // An empty result stops the service.
                context.stopService(serviceNotificationIntent)
            }
            // The flag is cleared only here, so later calls do nothing until this callback runs.
            prefUtils.setRequestingData(false)
        }
    }
}
