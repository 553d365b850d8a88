/*
 * Robolectric tests of the app's start: each test seeds the in-memory Firestore and FirebaseAuth
 * through AppTest helpers, launches the activity, then checks the screen, dialog, toast and stored
 * profile. The app_settings document steers the start: a stored 25 asks to update, 24 lets the
 * start button work, and an inactive flag shows its own dialog. Sign-in results are fed back
 * through the shadow activity, in the form FirebaseUI's result Intents take.
 */
package com.dorronor

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import com.dorronor.models.AppSettings
import com.dorronor.models.UserData
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Jobs 1 to 4: start, app version check, sign in and the user profile. */
class SplashTest : AppTest() {

    @Test
    fun startShowsSplashInsideMainLayoutWithBanner() {
        launch()
        assertEquals(R.id.splash, screen)
        assertEquals(View.VISIBLE, view<View>(R.id.adView).visibility)
        assertTrue(view<Button>(R.id.btn_init).isClickable)
    }

    @Test
    fun newerVersionAsksToUpdateAndUpdateOpensStore() {
        // Stored before launch so that the check at start reads it; 25 leads to the update dialog,
        // while the 24 in currentVersionGoesOn does not.
        db.collection("app_settings").add(AppSettings(25, true))
        launch()
        assertEquals(string(R.string.a_new_version_available), dialogMessage())
        // While the version dialog is up, the start button must stay unclickable.
        assertFalse(view<Button>(R.id.btn_init).isClickable)
        pressDialog(DialogInterface.BUTTON_POSITIVE)
        // The positive button must have started an ACTION_VIEW intent; nextStartedActivity takes
        // it from the shadow's queue of started activities.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.dorronor", store.dataString)
    }

    @Test
    fun currentVersionGoesOn() {
        db.collection("app_settings").add(AppSettings(24, true))
        launch()
        // Null means no alert dialog was shown at all during this launch.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertTrue(view<Button>(R.id.btn_init).isClickable)
    }

    @Test
    fun inactiveAppShowsItsDialogAndStops() {
        db.collection("app_settings").add(AppSettings(20, false))
        launch()
        assertEquals(string(R.string.app_inactive), dialogMessage())
        assertFalse(view<Button>(R.id.btn_init).isClickable)
    }

    @Test
    fun signInStartsAuthIntentAndSuccessOpensHome() {
        launch()
        click(R.id.btn_init)
        // The click must start a sign-in for a result; the action shows that the Intent came from
        // AuthUI's builder.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AuthUI.ACTION_SIGN_IN, signIn.intent.action)
        // The user and profile exist before RESULT_OK arrives, so the result handler finds both;
        // idle() then lets the work posted to the main thread run before the screen is checked.
        signIn()
        profile()
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        idle()
        assertEquals(R.id.home, screen)
    }

    @Test
    fun failedSignInShowsErrorAndCancelledOneNothing() {
        launch()
        click(R.id.btn_init)
        val signIn = shadowOf(activity).nextStartedActivityForResult
        // A cancel with no IdpResponse in its Intent, as when the user backs out, must show no
        // toast.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, Intent())
        idle()
        assertNull(toast())
        click(R.id.btn_init)
        val again = shadowOf(activity).nextStartedActivityForResult
        // A cancel whose Intent carries an IdpResponse with an error counts as a failed sign-in:
        // error_login is shown and the splash screen stays.
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_CANCELED,
            IdpResponse(IllegalStateException("network")).toIntent())
        idle()
        assertEquals(string(R.string.error_login), toast())
        assertEquals(R.id.splash, screen)
    }

    @Test
    fun firstSignInCreatesProfileAndOpensHome() {
        // Signed in before launch, so the start goes straight to the profile lookup; with no
        // profile stored, one is created.
        signIn()
        launch()
        assertEquals(R.id.home, screen)
        // single() also proves that exactly one user_profile document was written, and the next
        // line that the same profile is cached in prefUtils.
        val created = stored("user_profile", UserData::class.java).single()
        assertEquals(UserData(true, EMAIL, 5, true, 0, true), created)
        assertEquals(created, GeneratorApp.prefUtils.userData)
    }

    @Test
    fun failedProfileReadShowsErrorAndStopsLoading() {
        signIn()
        // Every later user_profile query fails, as Query.get shows, so the profile read ends in an
        // error.
        FirebaseFirestore.failStandIn("user_profile")
        launch()
        assertEquals(string(R.string.error_unknow), toast())
        // The progress bar must be hidden again after the failure.
        assertEquals(View.INVISIBLE, view<View>(R.id.progressbar).visibility)
        assertEquals(R.id.splash, screen)
    }

    @Test
    fun inactiveProfileSupportCountsAnEmailAndOpensSupport() {
        signIn()
        profile(active = false, emailCount = 3)
        launch()
        assertEquals(string(R.string.account_inactive, EMAIL), dialogMessage())
        pressDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals(R.id.support, screen)
        assertEquals(EMAIL, fragment.arguments!!.getString("email"))
        assertEquals(4L, GeneratorApp.prefUtils.userData!!.emailCount)
        // emailCount goes from 3 to 4, and the store then holds both 3 and 4, so the count is
        // saved as a new document rather than replacing the old one.
        assertEquals(listOf(3L, 4L), stored("user_profile", UserData::class.java).map { it.emailCount }.sorted())
    }

    @Test
    fun inactiveProfileLogoutSignsOutAndShowsLogin() {
        signIn()
        // With 11 emails counted instead of 3, the positive button offers logout in place of
        // support.
        profile(active = false, emailCount = 11)
        launch()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(string(R.string.logout), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        pressDialog(DialogInterface.BUTTON_POSITIVE)
        // Logout must clear both the signed-in user and the cached profile, and give the start
        // button back.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(GeneratorApp.prefUtils.userData)
        assertTrue(view<Button>(R.id.btn_init).isClickable)
    }
}
