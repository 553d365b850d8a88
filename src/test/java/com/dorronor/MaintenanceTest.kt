/*
 * Exercises the gasoline and oil screens opened from the generator detail dialog. Each test seeds
 * one generator with a single closed run, so after saving, the new entry is the only stored record
 * with liters above zero. Date and time are chosen through two platform picker dialogs in turn,
 * and liters through a number picker bounded to 1–100. Saving must return home, list the entry and
 * add its liters to the detail dialog's totals.
 */
package com.dorronor

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dorronor.models.Record
import com.dorronor.utils.data.getDateString
import com.dorronor.utils.enums.RecordType
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Jobs 11 and 12: register gasoline and register oil, from the detail dialog. */
class MaintenanceTest : AppTest() {

    /**
     * Alpha's id, set inside the seed lambda during openFromDetail and read by the assertions.
     */
    private lateinit var alpha: String

    private fun openFromDetail(button: Int) {
        launchHome {
            alpha = generator("Alpha")
            // This closed run gives withoutLitersNothingIsSaved its baseline of one stored record.
            record(alpha, 0, 100)
        }
        openDetail().findViewById<Button>(button).performClick()
        idle()
    }

    private fun pickLiters(liters: Int) {
        click(R.id.txt_liters)
        val picker = ShadowDialog.getLatestDialog()
        val numbers = picker.findViewById<NumberPicker>(R.id.number_picker)
        assertEquals(1, numbers.minValue)
        assertEquals(100, numbers.maxValue)
        numbers.value = liters
        picker.findViewById<Button>(R.id.btn_accept).performClick()
    }

    @Test
    fun gasolineAtPickedDateIsStoredListedAndSummed() {
        openFromDetail(R.id.btn_add_gasoline)
        assertEquals(R.id.registerGasoline, screen)
        assertEquals(string(R.string.register_gasoline), view<Toolbar>(R.id.toolbar).title)
        assertTrue(view<TextView>(R.id.txt_date).text.isNotEmpty())

        click(R.id.txt_date)
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Accepting the date opens the time picker next, which is why the latest dialog is fetched
        // again after idle.
        date.updateDate(2026, Calendar.MARCH, 4)
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(9, 30)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val picked = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 4, 9, 30) }.timeInMillis
        assertEquals(getDateString(picked), view<TextView>(R.id.txt_date).text.toString())
        pickLiters(7)
        val adsBefore = InterstitialAd.shown
        click(R.id.btn_save)
        assertEquals(adsBefore + 1, InterstitialAd.shown)

        assertEquals(R.id.home, screen)
        val saved = stored("records_data", Record::class.java).single { it.liters > 0 }
        assertEquals(RecordType.GASOLINE_RECORD.value, saved.recordType)
        assertEquals(7L, saved.liters)
        assertEquals(alpha, saved.generatorId)
        // The entry is a single instant: its start and end hold the same time.
        assertEquals(saved.timeStart, saved.timeEnd)
        // The times are compared by whole minutes because the picked Calendar keeps the current
        // seconds and milliseconds.
        assertEquals(picked / 60_000, saved.timeStart / 60_000)
        assertEquals("7L", rowText(R.id.rv_list, 0, R.id.txt_liters))
        assertEquals(getDateString(saved.timeStart), rowText(R.id.rv_list, 0, R.id.txt_date))
        assertEquals(string(R.string.liters_approximated, "7"),
            openDetail().findViewById<TextView>(R.id.average_gasoline).text)
    }

    @Test
    fun oilIsStoredListedAndSummed() {
        openFromDetail(R.id.btn_add_oil)
        assertEquals(string(R.string.register_oil), view<Toolbar>(R.id.toolbar).title)
        pickLiters(3)
        click(R.id.btn_save)
        assertEquals(R.id.home, screen)
        val saved = stored("records_data", Record::class.java).single { it.liters > 0 }
        assertEquals(RecordType.OIL_RECORD.value, saved.recordType)
        assertEquals(alpha, saved.generatorId)
        assertEquals("3L", rowText(R.id.rv_list, 0, R.id.txt_liters))
        assertEquals(string(R.string.liters_approximated, "3"),
            openDetail().findViewById<TextView>(R.id.average_oil).text)
    }

    @Test
    fun withoutLitersNothingIsSaved() {
        for (button in listOf(R.id.btn_add_gasoline, R.id.btn_add_oil)) {
            // Each pass needs a fresh store and sign-out, because openFromDetail seeds and
            // launches again.
            resetStandIns()
            openFromDetail(button)
            click(R.id.btn_save)
            assertEquals(1, stored("records_data", Record::class.java).size)
            // Either register screen is accepted because the loop covers both buttons; staying on
            // it shows the save was refused.
            assertTrue(screen == R.id.registerGasoline || screen == R.id.registerOil)
        }
    }
}
