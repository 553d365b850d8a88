/*
 * Rebuilds the support screen's arguments from a navigation Bundle, requiring a non-null string
 * under the "email" key and failing with IllegalArgumentException otherwise.
 */
package com.dorronor.modules.support

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the support screen. The "email" key must be present.
 */
data class SupportFragmentArgs(
    val email: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SupportFragmentArgs {
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                // A key that is present but holds null is rejected here, apart from a missing key,
                // so each case has its own message.
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return SupportFragmentArgs(__email)
        }
    }
}
