/*
 * Tests the run timer, the records list of the selected generator and the generator detail dialog.
 * homeWithAlpha stores Alpha after Beta, which makes Alpha the selected generator, and the tests
 * then read the list's view types, its row texts and the documents in "records_data". A run is a
 * record with start and end times and an end of 0 while it runs. Gasoline and oil records also
 * carry a record type and liters. The detail dialog sums hours over closed runs and liters for
 * each type.
 */
package com.dorronor

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorronor.models.Generator
import com.dorronor.models.Record
import com.dorronor.modules.home.adapter.TYPE_FOOTER
import com.dorronor.modules.home.adapter.TYPE_ITEM_RECORD
import com.dorronor.modules.home.adapter.TYPE_ITEM_RECORD_GASOLINE
import com.dorronor.modules.home.adapter.TYPE_ITEM_RECORD_OIL
import com.dorronor.utils.enums.RecordType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 9, 10 and 13: the running timer, the records list and the generator detail dialog. */
class RecordsTest : AppTest() {

    private val gasoline = RecordType.GASOLINE_RECORD.value
    private val oil = RecordType.OIL_RECORD.value

    private fun records() = stored("records_data", Record::class.java)

    /**
     * View types are read from the adapter, so every position counts even when its row is not
     * bound.
     */
    private fun listTypes(): List<Int> {
        val adapter = view<RecyclerView>(R.id.rv_list).adapter!!
        return (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
    }

    /** Signed in, on home with Alpha selected and Beta beside it; returns Alpha's id. */
    private fun homeWithAlpha(seed: (String) -> Unit = {}): String {
        lateinit var alpha: String
        launchHome("Beta") {
            alpha = generator("Alpha")
            seed(alpha)
        }
        return alpha
    }

    @Test
    fun playStartsRunAndTimerPauseClosesItIntoTheList() {
        val alpha = homeWithAlpha()
        val before = System.currentTimeMillis()
        click(R.id.content_btn_play_pause)
        val running = records().single()
        assertEquals(alpha, running.generatorId)
        assertEquals(0L, running.timeEnd)
        assertTrue(running.timeStart >= before)
        assertEquals(View.VISIBLE, view<View>(R.id.btn_pause).visibility)
        assertEquals(View.GONE, view<View>(R.id.btn_play).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.content_timer).visibility)
        // Two seconds of looper time let the timer tick before its hh:mm:ss text is checked.
        idle(2)
        assertTrue(view<TextView>(R.id.txt_timer).text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))

        click(R.id.content_btn_play_pause)
        val closed = records().single()
        assertTrue(closed.timeEnd >= closed.timeStart)
        assertEquals(View.GONE, view<View>(R.id.content_timer).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.btn_play).visibility)
        assertEquals(listOf(TYPE_ITEM_RECORD, TYPE_FOOTER), listTypes())
        assertEquals(string(R.string.time, "00:00:00"), rowText(R.id.rv_list, 0, R.id.txt_total_hours))
    }

    @Test
    fun recordsShowByTypeNewestFirstWithFooterLast() {
        homeWithAlpha {
            record(it, 0, 200)
            record(it, 500, 500, gasoline, 5)
            record(it, 300, 300, oil, 2)
        }
        // Gasoline (start 500) comes before oil (start 300), which comes before the run (start 0).
        // Records are sorted by newest start, and the footer is always last.
        assertEquals(listOf(TYPE_ITEM_RECORD_GASOLINE, TYPE_ITEM_RECORD_OIL, TYPE_ITEM_RECORD, TYPE_FOOTER), listTypes())
        assertEquals("5L", rowText(R.id.rv_list, 0, R.id.txt_liters))
        assertEquals("2L", rowText(R.id.rv_list, 1, R.id.txt_liters))
    }

    @Test
    fun pullToRefreshReloadsRecords() {
        val alpha = homeWithAlpha()
        record(alpha, 0, 200)
        // The record was added after launch, so it only shows after a reload. The private refresh
        // listener is read by reflection and called directly, doing what a swipe would trigger.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(view(R.id.swipe_to_refresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
        assertEquals(listOf(TYPE_ITEM_RECORD, TYPE_FOOTER), listTypes())
    }

    @Test
    fun longPressOrDeleteIconDeactivatesRecord() {
        homeWithAlpha {
            record(it, 0, 200)
            record(it, 300, 300, gasoline, 5)
        }
        // Position 0 is the newest record, the gasoline one. Confirming removes it, then the
        // delete icon removes the run, leaving only the footer.
        row(R.id.rv_list, 0).performLongClick()
        idle()
        assertEquals(string(R.string.confirm_delete_record), dialogMessage())
        pressDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf(TYPE_ITEM_RECORD, TYPE_FOOTER), listTypes())
        row(R.id.rv_list, 0).findViewById<View>(R.id.icon_delete).performClick()
        idle()
        pressDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf(TYPE_FOOTER), listTypes())
        // Both documents remain with active false, so deleting a record only deactivates it.
        assertEquals(listOf(false, false), records().map { it.active })
    }

    @Test
    fun detailShowsCapacitiesAndSumsOfClosedRecords() {
        homeWithAlpha {
            // Runs of 1 h and 0.5 h sum to 01:30:00. Gasoline sums to 5 + 3 = 8 and oil to 2,
            // while the 10 shown as capacity is the generator's own gasoline field.
            record(it, 0, 3_600_000)
            record(it, 3_600_000, 5_400_000)
            record(it, 10, 10, gasoline, 5)
            record(it, 20, 20, gasoline, 3)
            record(it, 30, 30, oil, 2)
        }
        val detail = openDetail()
        fun text(id: Int) = detail.findViewById<TextView>(id).text.toString()
        assertEquals("Alpha", text(R.id.txt_generator_name))
        assertEquals(string(R.string.liters_approximated, "10"), text(R.id.txt_generator_gasoline))
        assertEquals(string(R.string.generator_format, "2000"), text(R.id.txt_generator_capacity))
        assertEquals(string(R.string.hours_format, "8"), text(R.id.txt_generator_hours))
        assertEquals(string(R.string.hours_approximated, "01:30:00"), text(R.id.average))
        assertEquals(string(R.string.liters_approximated, "8"), text(R.id.average_gasoline))
        assertEquals(string(R.string.liters_approximated, "2"), text(R.id.average_oil))
        // No run is open, so the stop button is hidden.
        assertEquals(View.INVISIBLE, detail.findViewById<View>(R.id.btn_stop).visibility)
    }

    @Test
    fun detailShowsGasolineCapacityInTheGeneratorsUnit() {
        // Unit 0 shows the capacity in milliliters, while the default unit 1 shows liters.
        launchHome { generator("Milli", unit = 0) }
        assertEquals(string(R.string.milliliters_approximated, "10"),
            openDetail().findViewById<TextView>(R.id.txt_generator_gasoline).text)
    }

    @Test
    fun detailWhileRunningTicksAndStopEndsTheRun() {
        homeWithAlpha { record(it, 0, 3_600_000) }
        click(R.id.content_btn_play_pause)
        val detail = openDetail()
        idle(1)
        val total = detail.findViewById<TextView>(R.id.average).text.toString()
        // The total is the closed hour plus the open run's seconds so far. Only the prefix is
        // checked, and on failure the message shows the actual text.
        assertTrue(total, total.startsWith("01:00:0"))
        detail.findViewById<Button>(R.id.btn_stop).performClick()
        idle()
        assertTrue(!detail.isShowing)
        // Stop closes the open run, so every stored record then has an end time.
        assertTrue(records().all { it.timeEnd > 0 })
        assertEquals(View.GONE, view<View>(R.id.content_timer).visibility)
    }

    @Test
    fun detailButtonsOpenTheirScreensForTheGenerator() {
        val alpha = homeWithAlpha()
        for ((button, destination) in listOf(R.id.btn_add_gasoline to R.id.registerGasoline, R.id.btn_add_oil to R.id.registerOil)) {
            openDetail().findViewById<Button>(button).performClick()
            idle()
            assertEquals(destination, screen)
            // Both screens get the selected generator as a Serializable under "generator".
            assertEquals(alpha, (fragment.requireArguments().getSerializable("generator") as Generator).generatorId)
            // The test pops back to home before the next button so that openDetail finds the
            // toolbar action again.
            nav.popBackStack()
            idle()
        }
    }
}
