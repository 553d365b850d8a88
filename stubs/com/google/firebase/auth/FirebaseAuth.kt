// Stand-in for Firebase Authentication, a sign-in service that is not rebuilt here: it only holds
// the signed-in user. A test or a try signs a user in with one plain call, signIn; AuthUI.signOut
// signs them out.
package com.google.firebase.auth

class FirebaseAuth private constructor() {

    var currentUser: FirebaseUser? = null
        private set

    /** The stand-in's sign-in, in place of the service's own sign-in screens. */
    fun signIn(user: FirebaseUser) {
        currentUser = user
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
