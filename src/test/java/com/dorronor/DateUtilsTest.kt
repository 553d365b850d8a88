package com.dorronor

import com.dorronor.utils.data.getTotalHours
import org.junit.Assert.assertEquals
import org.junit.Test

/** The running totals' format, which the timer, the record rows and the detail dialog share. */
class DateUtilsTest {

    @Test
    fun totalHoursArePaddedAndNotCappedAtADay() {
        assertEquals("01:02:05", getTotalHours(1_000, 1_000 + 3_725_000))
        assertEquals("123:00:59", getTotalHours(0, 123 * 3_600_000L + 59_999))
    }
}
