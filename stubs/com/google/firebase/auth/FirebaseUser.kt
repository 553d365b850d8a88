// Stand-in for Firebase Authentication's user (see FirebaseAuth.kt).
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser(
    val uid: String,
    val email: String?,
    val displayName: String?,
    val isEmailVerified: Boolean
) {

    /** Verification mails asked for; the stand-in sends none. */
    var verificationMailsRequested = 0
        private set

    fun sendEmailVerification(): Task<Void> {
        verificationMailsRequested++
        return Tasks.forResult<Void>(null)
    }
}
