// Stand-in for FirebaseUI Auth, whose sign-in screens are the service's and are not rebuilt here:
// the builder gives a plain sign-in Intent for startActivityForResult, and signOut signs the user
// out of the FirebaseAuth stand-in.
package com.firebase.ui.auth

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

class AuthUI private constructor() {

    /**
     * The returned Task is already complete here, unlike FirebaseUI, whose sign-out also signs out
     * of the identity providers and completes later.
     */
    fun signOut(context: Context): Task<Void> {
        FirebaseAuth.getInstance().signOut()
        return Tasks.forResult<Void>(null)
    }

    fun createSignInIntentBuilder(): SignInIntentBuilder = SignInIntentBuilder()

    class SignInIntentBuilder internal constructor() {
        private val intent = Intent(ACTION_SIGN_IN)

        fun setIsSmartLockEnabled(enabled: Boolean) = apply { intent.putExtra("smartLock", enabled) }

        fun setTosAndPrivacyPolicyUrls(tosUrl: String, privacyPolicyUrl: String) = apply {
            intent.putExtra("tosUrl", tosUrl).putExtra("privacyPolicyUrl", privacyPolicyUrl)
        }

        fun setAvailableProviders(idpConfigs: List<IdpConfig>) = apply {
            intent.putExtra("providers", idpConfigs.map { it.providerId }.toTypedArray())
        }

        fun setLogo(logo: Int) = apply { intent.putExtra("logo", logo) }

        fun setTheme(theme: Int) = apply { intent.putExtra("theme", theme) }

        fun build(): Intent = Intent(intent)
    }

    class IdpConfig private constructor(val providerId: String) {
        class EmailBuilder {
            fun build() = IdpConfig("password")
        }

        class GoogleBuilder {
            fun build() = IdpConfig("google.com")
        }
    }

    companion object {
        const val ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN"
        private val instance = AuthUI()

        @JvmStatic
        fun getInstance(): AuthUI = instance
    }
}
