/*
 * Extension helpers that close the soft keyboard and open this app's store page.
 */
package com.dorronor.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Does nothing when the fragment has no view or no activity.
 */
fun Fragment.hideKeyboard() = view?.let { activity?.hideKeyboard(it) }

fun Context.hideKeyboard(view: View) {
    val inputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 0 hides the keyboard with no extra conditions, using the token of the window that holds
    // the view.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Opens this app's page in the store.
 */
fun Context.launchPlayStore() {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
}
