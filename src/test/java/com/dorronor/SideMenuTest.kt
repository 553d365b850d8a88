/*
 * Covers the drawer's user header, back handling, notification switch, support form, rate link and
 * log-out, plus the dialog shown when the user's email is not verified. Drawer slides don't
 * advance on their own here, so settle moves time on and calls computeScroll before the open state
 * is checked. Settings are checked both in GeneratorApp.prefUtils' saved user data and in the
 * "user_profile" collection.
 */
package com.dorronor

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import com.dorronor.models.EmailData
import com.dorronor.models.UserData
import com.dorronor.utils.notifications.showNotification
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 14 to 19: the side menu and the email verification. */
class SideMenuTest : AppTest() {

    private fun notifications() =
        shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** Robolectric draws no frames, so the drawer's slide is moved on by hand once its time is up. */
    private fun settle(drawer: DrawerLayout) {
        idle(1)
        drawer.computeScroll()
        idle()
    }

    @Test
    fun navigationIconOpensDrawerWithUserAndBackClosesThenFinishes() {
        launchHome("Alpha")
        val drawer = view<DrawerLayout>(R.id.nav_drawer)
        // The navigation icon is found by type, as the first ImageButton among the toolbar's
        // children.
        view<Toolbar>(R.id.toolbar).children.first { it is ImageButton }.performClick()
        settle(drawer)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals("Ana", view<TextView>(R.id.txt_user_name).text)
        assertEquals(EMAIL, view<TextView>(R.id.txt_email).text)
        activity.onBackPressedDispatcher.onBackPressed()
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // The first back press only closes the drawer; the second, with the drawer closed,
        // finishes the activity.
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun notificationsSwitchTogglesAndSavesSetting() {
        launchHome("Alpha")
        val switch = view<SwitchCompat>(R.id.switch_notifications)
        assertTrue(switch.isChecked)
        // Clicking the row and clicking the switch itself both toggle the setting.
        click(R.id.btn_notifications)
        assertFalse(switch.isChecked)
        assertFalse(GeneratorApp.prefUtils.userData!!.activeNotifications)
        // The stored profile is filtered to the user's email with notifications off, so this fails
        // if the update never reached the store.
        assertFalse(stored("user_profile", UserData::class.java).single { it.userEmail == EMAIL && !it.activeNotifications }.activeNotifications)
        switch.performClick()
        idle()
        assertTrue(switch.isChecked)
        assertTrue(GeneratorApp.prefUtils.userData!!.activeNotifications)
    }

    @Test
    fun supportSendsMessageAndEmptyTextAsksForSome() {
        launchHome("Alpha")
        click(R.id.btn_support)
        assertEquals(R.id.support, screen)
        click(R.id.btn_send)
        assertEquals(string(R.string.write_something), toast())
        assertTrue(stored("email_data", EmailData::class.java).isEmpty())
        view<EditText>(R.id.edt_content).setText("The timer stopped")
        click(R.id.btn_send)
        // A sent message is stored with the user's email and its text, then the screen returns to
        // home.
        assertEquals(listOf(EmailData(EMAIL, "The timer stopped")), stored("email_data", EmailData::class.java))
        assertEquals(R.id.home, screen)
    }

    @Test
    fun supportIsHiddenOnceTenEmailsWereSent() {
        signIn()
        profile(emailCount = 10)
        launch()
        assertEquals(View.GONE, view<View>(R.id.btn_support).visibility)
    }

    @Test
    fun rateOpensStorePage() {
        launchHome("Alpha")
        click(R.id.btn_rate)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store page opens through a market: URI with the app's package as its id.
        assertEquals("market://details?id=com.dorronor", store.dataString)
    }

    @Test
    fun logOutClearsDataCancelsNotificationAndShowsLogin() {
        launchHome("Alpha")
        // A notification is posted first so the test can see log-out cancel it.
        activity.showNotification("Alpha is running")
        click(R.id.btn_log_out)
        assertEquals(string(R.string.confirm_log_out), dialogMessage())
        pressDialog(DialogInterface.BUTTON_POSITIVE)
        // Extra looper time lets sign-out and the move to the splash screen finish.
        idle(2)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(GeneratorApp.prefUtils.userData)
        assertEquals(R.id.splash, screen)
        assertTrue(view<Button>(R.id.btn_init).isClickable)
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun unverifiedEmailSendSendsMailAndLogsOut() {
        val user = signIn(verified = false)
        profile()
        launch()
        // An unverified sign-in shows the confirm-email dialog right at launch.
        assertEquals(string(R.string.please_confirm_email), dialogMessage())
        pressDialog(DialogInterface.BUTTON_POSITIVE)
        // The positive button requests one verification mail, then signs the user out and shows
        // the splash screen.
        assertEquals(1, user.verificationMailsRequested)
        assertEquals(string(R.string.email_sent), toast())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(R.id.splash, screen)
    }

    @Test
    fun unverifiedEmailCloseLogsOut() {
        val user = signIn(verified = false)
        profile()
        launch()
        // Closing the dialog signs the user out too but sends no mail.
        pressDialog(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(0, user.verificationMailsRequested)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(R.id.splash, screen)
    }
}
