/*
 * Launches MainActivity on Robolectric and lets two seconds of main-looper time pass, so that
 * posted work such as Task listeners and ad loads runs. It then prints the visible view tree, one
 * indented line for each view that has an id or text.
 */
package com.dorronor

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorronor.modules.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as a new, signed-out user would, on Robolectric and the stand-ins, and prints what
 * the screen shows: `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        println("Screen of ${activity.javaClass.simpleName}:")
        printViews(activity.window.decorView, "")
    }

    private fun printViews(view: View, indent: String) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        // Ids are printed by their resource entry name; a view with neither id nor text prints
        // nothing, but its children are still visited at a deeper indent.
        val id = if (view.id != View.NO_ID) " #" + view.resources.getResourceEntryName(view.id) else ""
        if (text.isNotEmpty() || id.isNotEmpty()) println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), "$indent  ")
    }
}
