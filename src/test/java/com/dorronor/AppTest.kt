/*
 * Base for the Robolectric UI tests. Each test starts with the store cleared and nobody signed in,
 * seeds data through the same Firestore calls the app uses, then builds MainActivity and drives it
 * through clicks, dialogs and the navigation controller. Firestore callbacks and UI work settle
 * only when the main looper is advanced, so every seeding, click and query helper calls idle
 * before it returns. launchHome seeds before launch so the activity finds the data when it loads.
 */
package com.dorronor

import android.os.Looper
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dorronor.models.Generator
import com.dorronor.models.Record
import com.dorronor.models.UserData
import com.dorronor.modules.MainActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Runs the app from MainActivity on the stand-ins, as a user would: starts each test with an empty
 * store, nobody signed in, and helpers to seed data, press views and read what was stored.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var activity: MainActivity
    val db: FirebaseFirestore get() = FirebaseFirestore.getInstance()

    @Before
    fun resetStandIns() {
        FirebaseFirestore.clearStandIn()
        FirebaseAuth.getInstance().signOut()
    }

    fun signIn(verified: Boolean = true): FirebaseUser =
        FirebaseUser("uid-ana", EMAIL, "Ana", verified).also { FirebaseAuth.getInstance().signIn(it) }

    fun profile(active: Boolean = true, emailCount: Long = 0, limit: Long = 5, ads: Boolean = true) {
        db.collection("user_profile").add(UserData(active, EMAIL, limit, true, emailCount, ads))
    }

    /**
     * The id arrives only in the success callback, so idle must run before returning; without it
     * the caller would get an empty string.
     */
    fun generator(name: String, email: String = EMAIL, unit: Int = 1): String {
        var id = ""
        db.collection("generators_data")
            .add(Generator(name, 2000, 10, 8, userEmail = email, unit = unit))
            .addOnSuccessListener { id = it.id }
        idle()
        return id
    }

    /**
     * Tests pass an end of 0 for a run that is still going and equal start and end for gasoline
     * and oil entries.
     */
    fun record(generatorId: String, start: Long, end: Long, type: String? = null, liters: Long = 0): String {
        var id = ""
        db.collection("records_data")
            .add(Record(start, end, generatorId, recordType = type, liters = liters))
            .addOnSuccessListener { id = it.id }
        idle()
        return id
    }

    /** A signed-in user with an active profile and these generators, plus what seed stores, on home. */
    fun launchHome(vararg generators: String, seed: () -> Unit = {}): MainActivity {
        signIn()
        profile()
        generators.forEach { generator(it) }
        seed()
        return launch()
    }

    fun launch(): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Two seconds of looper time let the start-up queries and their callbacks finish before
        // any test reads views.
        idle(2)
        return activity
    }

    /**
     * idleFor runs the tasks due within the given time, then idle runs what is due now, so idle(0)
     * only flushes pending work.
     */
    fun idle(seconds: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController

    val screen: Int get() = nav.currentDestination!!.id

    /**
     * The visible screen's fragment is the nav host's primary navigation fragment; the double-bang
     * fails the test if none is set.
     */
    val fragment: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Only bound rows have view holders, so a position that is not laid out makes this throw.
     */
    fun row(list: Int, position: Int): View =
        view<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView

    fun rowText(list: Int, position: Int, id: Int): String = row(list, position).findViewById<TextView>(id).text.toString()

    /**
     * Opens the generator detail dialog through the toolbar's home action and returns the newest
     * dialog.
     */
    fun openDetail(): Dialog {
        view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_home, 0)
        idle()
        return ShadowDialog.getLatestDialog()
    }

    fun <T> stored(collection: String, type: Class<T>): List<T> {
        val found = ArrayList<T>()
        // The list is filled inside the success callback, so it stays empty until idle runs.
        db.collection(collection).get().addOnSuccessListener { result -> result.forEach { found.add(it.toObject(type)) } }
        idle()
        return found
    }

    fun dialog(): android.app.AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    fun dialogMessage(): String = shadowOf(dialog()).message.toString()

    fun pressDialog(button: Int) {
        dialog().getButton(button).performClick()
        idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun string(id: Int, vararg args: Any): String = activity.getString(id, *args)

    companion object {
        const val EMAIL = "ana@example.com"
    }
}
