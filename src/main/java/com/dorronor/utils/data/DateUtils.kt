/*
 * Formats epoch-millisecond timestamps as date strings that follow the device's 12- or 24-hour
 * setting. It also turns the gap between two timestamps into a zero-padded hours:minutes:seconds
 * string. getTotalHours subtracts the two times, and getHourString splits the difference into
 * whole hours, minutes and seconds.
 */
package com.dorronor.utils.data

import android.text.format.DateFormat
import com.dorronor.GeneratorApp
import org.joda.time.DateTime
import java.text.DecimalFormat

private const val DATE_FORMAT = "dd/MM/yyyy"
private const val HH_MM_24 = "HH:mm"
private const val HH_MM_12 = "hh:mm aa"
private const val PATTERN_SECONDS = "00"
/**
 * Pads each part to at least two digits, so 5 prints as "05", while 123 hours prints in full.
 */
val decimalFormat = DecimalFormat(PATTERN_SECONDS)

fun getDateString(dateMilliseconds: Long): String {
    var hourPattern = getHourFormat()
    val date = DateTime(dateMilliseconds)
    // The pattern becomes "dd/MM/yyyy - HH:mm" or "dd/MM/yyyy - hh:mm aa", depending on the device
    // setting.
    return date.toString("$DATE_FORMAT - $hourPattern")
}

fun getTotalHours(startTime: Long, endTime: Long): String {
    val milliseconds = getMilliseconds(startTime, endTime)
    return getHoursAndMinutesGivenMilliseconds(milliseconds)
}

private fun getHourString(diff: Long): String {
    val minutesInMilli = 60 * MILLISECONDS
    val hoursInMilli = minutesInMilli * 60
    val elapsedHours = diff / hoursInMilli
    // Worked example: a diff of 3,725,000 ms gives 1 hour and then 125,000 ms left, which is 2
    // minutes and 5,000 ms, so the result is "01:02:05".
    val elapsedMinutes = (diff - (hoursInMilli * elapsedHours)) / minutesInMilli
    val elapsedSeconds = (diff - (hoursInMilli * elapsedHours) - (minutesInMilli * elapsedMinutes)) / MILLISECONDS

    return "${decimalFormat.format(elapsedHours)}:" +
            "${decimalFormat.format(elapsedMinutes)}:" +
            decimalFormat.format(elapsedSeconds)
}

fun getHourFormat(): String {
    // Reads the device setting through GeneratorApp.generatorApp, so that context must be set
    // before any date is formatted.
    return if (DateFormat.is24HourFormat(GeneratorApp.generatorApp)) {
        HH_MM_24
    } else {
        HH_MM_12
    }
}

fun getHoursAndMinutesGivenMilliseconds(milliseconds: Long): String {
    return getHourString(milliseconds)
}

fun getMilliseconds(startTime: Long, endTime: Long): Long {
    // Times are in milliseconds, so the difference is a plain subtraction
    return endTime - startTime
}
