/*
 * Drives the home screen's generator list and the register form. The tests cover which generators
 * are listed and selected, adding one with validation and the profile's limit, editing one in
 * place, switching the selection and deleting one by long press. After each action the stored
 * generators are read back from "generators_data" to check what was written. The private choose
 * helper picks an item in a single-choice dialog for both the conditions selector and the unit
 * selector.
 */
package com.dorronor

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dorronor.models.Generator
import com.dorronor.models.Record
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Jobs 5 to 8: the generators on home. */
class HomeGeneratorsTest : AppTest() {

    private fun generators() = stored("generators_data", Generator::class.java)

    @Test
    fun listsOnlyTheUsersActiveGeneratorsNewestSelected() {
        generator("Other", email = "bob@example.com")
        launchHome("Alpha", "Beta")
        // Three rows for the user's two generators: the other email's generator is not listed, and
        // position 0 is the add row that another test taps to open the register form.
        assertEquals(3, view<RecyclerView>(R.id.rv_generators).adapter!!.itemCount)
        // Beta was stored last, so it comes right after the add row and is the selected one.
        assertEquals("Beta", rowText(R.id.rv_generators, 1, R.id.txt_generator))
        assertEquals(View.VISIBLE, row(R.id.rv_generators, 1).findViewById<View>(R.id.line_selected).visibility)
        assertEquals("Alpha", rowText(R.id.rv_generators, 2, R.id.txt_generator))
        assertEquals(View.INVISIBLE, row(R.id.rv_generators, 2).findViewById<View>(R.id.line_selected).visibility)
        assertEquals(View.GONE, view<View>(R.id.contentEmptyGenerator).visibility)
        assertEquals(1, view<Toolbar>(R.id.toolbar).menu.size())
    }

    @Test
    fun noGeneratorShowsIntroAndNoMenu() {
        launchHome()
        assertEquals(View.VISIBLE, view<View>(R.id.contentEmptyGenerator).visibility)
        assertEquals(0, view<Toolbar>(R.id.toolbar).menu.size())
    }

    @Test
    fun addGeneratorStoresFormAndHomeListsIt() {
        launchHome("Alpha")
        row(R.id.rv_generators, 0).performClick()
        idle()
        assertEquals(R.id.register, screen)
        click(R.id.btn_save)
        // An empty form only raises a toast, and the store still holds just the seeded generator.
        assertEquals(string(R.string.fill_up_fields), toast())
        assertEquals(1, generators().size)

        view<EditText>(R.id.edt_name).setText("Gamma")
        view<EditText>(R.id.edt_gasoline).setText("12")
        view<EditText>(R.id.edt_watts).setText("3000")
        click(R.id.edt_hours)
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<NumberPicker>(R.id.number_picker).value = 9
        picker.findViewById<Button>(R.id.btn_accept).performClick()
        // Item 1 of the conditions list reads as a used generator and item 2 of the unit list as
        // per gallon, as the two text checks below confirm.
        choose(R.id.btn_conditions, 1)
        choose(R.id.txt_unit_drop_down, 2)
        assertEquals(string(R.string.used_generator), view<TextView>(R.id.txt_conditions).text)
        assertEquals("/gal", view<TextView>(R.id.txt_unit_drop_down).text)
        val adsBefore = InterstitialAd.shown
        click(R.id.btn_save)
        assertEquals(adsBefore + 1, InterstitialAd.shown)

        assertEquals(R.id.home, screen)
        val added = generators().single { it.name == "Gamma" }
        // The positions match the form: watts 3000, gasoline 12, hours 9 from the picker, then the
        // user's email and unit 2 from the gallon choice.
        assertEquals(Generator("Gamma", 3000, 12, 9, false, true, EMAIL, null, false, 2), added)
        assertEquals("Gamma", rowText(R.id.rv_generators, 1, R.id.txt_generator))
    }

    @Test
    fun capacityThatIsNotANumberShowsError() {
        launchHome("Alpha")
        click(R.id.btn_add_generator)
        view<EditText>(R.id.edt_name).setText("Gamma")
        view<EditText>(R.id.edt_gasoline).setText("12")
        view<EditText>(R.id.edt_watts).setText("3k")
        // Hours are set straight on the field instead of through the picker; the non-numeric watts
        // "3k" is what makes saving fail with the generic error.
        view<TextView>(R.id.edt_hours).text = "4"
        click(R.id.btn_save)
        assertEquals(string(R.string.error_unknow), toast())
        assertEquals(1, generators().size)
    }

    @Test
    fun pastTheLimitAddShowsLimitReached() {
        signIn()
        // With a limit of 1 and two generators already stored, the add button shows the limit
        // dialog instead of opening the form.
        profile(limit = 1)
        generator("Alpha")
        generator("Beta")
        launch()
        click(R.id.btn_add_generator)
        assertEquals(string(R.string.you_reach_limit), dialogMessage())
        assertEquals(R.id.home, screen)
    }

    @Test
    fun editFillsFormAndOverwritesTheGenerator() {
        launchHome("Alpha")
        openDetail().findViewById<Button>(R.id.btn_edit).performClick()
        idle()
        assertEquals(R.id.register, screen)
        // Editing reuses the register screen. It differs in its toolbar title and in fields filled
        // from the seeded values: 2000 watts, 10 gasoline, 8 hours, and the default unit 1 shown
        // as "/l".
        assertEquals(string(R.string.edit_generator), view<Toolbar>(R.id.toolbar).title)
        assertEquals("Alpha", view<EditText>(R.id.edt_name).text.toString())
        assertEquals("10", view<EditText>(R.id.edt_gasoline).text.toString())
        assertEquals("2000", view<EditText>(R.id.edt_watts).text.toString())
        assertEquals("8", view<TextView>(R.id.edt_hours).text.toString())
        assertEquals(string(R.string.new_generator_conditions), view<TextView>(R.id.txt_conditions).text)
        assertEquals("/l", view<TextView>(R.id.txt_unit_drop_down).text)
        view<EditText>(R.id.edt_name).setText("Alpha II")
        click(R.id.btn_save)
        // The store still holds one generator, so saving an edit overwrites it and adds nothing.
        assertEquals(listOf("Alpha II"), generators().map { it.name })
        assertEquals("Alpha II", rowText(R.id.rv_generators, 1, R.id.txt_generator))
    }

    @Test
    fun tapSelectsGeneratorAndLoadsItsRecords() {
        launchHome {
            val alpha = generator("Alpha")
            generator("Beta")
            record(alpha, 1_000, 3_601_000)
        }
        // A count of 1 is only the list footer, because the selected Beta has no records. After
        // Alpha is selected, the count is its record plus the footer.
        assertEquals(1, view<RecyclerView>(R.id.rv_list).adapter!!.itemCount)
        row(R.id.rv_generators, 2).performClick()
        idle()
        assertEquals(View.VISIBLE, row(R.id.rv_generators, 2).findViewById<View>(R.id.line_selected).visibility)
        assertEquals(View.INVISIBLE, row(R.id.rv_generators, 1).findViewById<View>(R.id.line_selected).visibility)
        assertEquals(2, view<RecyclerView>(R.id.rv_list).adapter!!.itemCount)
    }

    @Test
    fun longPressDeletesGeneratorAndClosesItsRun() {
        launchHome {
            val alpha = generator("Alpha")
            generator("Beta")
            record(alpha, 1_000, 0)
        }
        row(R.id.rv_generators, 2).performLongClick()
        idle()
        assertEquals(string(R.string.confirm_delete_generator), dialogMessage())
        pressDialog(DialogInterface.BUTTON_POSITIVE)
        // Deleting sets active to false instead of removing the document, and it also gives
        // Alpha's open run an end time.
        assertEquals(listOf(false, true), generators().sortedBy { it.name }.map { it.active })
        // Two rows remain, the add row and Beta.
        assertEquals(2, view<RecyclerView>(R.id.rv_generators).adapter!!.itemCount)
        assertTrue(stored("records_data", Record::class.java).single().timeEnd > 0)
    }

    /**
     * Checks the item in the dialog's list view and confirms, then asserts the dialog closed, so a
     * failed choice fails here and not in a later check.
     */
    private fun choose(id: Int, item: Int) {
        click(id)
        val choice = dialog() as AlertDialog
        choice.listView.setItemChecked(item, true)
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(choice.isShowing)
    }
}
