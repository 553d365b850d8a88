package com.dorronor.modules.splash

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Handler
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.dorronor.BuildConfig
import com.dorronor.GeneratorApp
import com.dorronor.models.AppSettings
import com.dorronor.models.UserData
import com.dorronor.utils.data.LIMIT_OF_EMAILS
import com.dorronor.utils.data.REQUEST_CODE_LOGIN
import com.dorronor.utils.data.SETTINGS_DATA
import com.dorronor.utils.data.SPLASH_DURATION
import com.dorronor.utils.data.USER_EMAIL
import com.dorronor.utils.data.USER_PROFILE

class SplashPresenter(private val view: SplashView) {

    var userEmail: String? = null
    private val firebaseDB = FirebaseFirestore.getInstance()

    fun onCreate() {
        verifyAppVersion()
    }

    private fun init() {
        // Waits SPLASH_DURATION ms, then sends a signed-in user to profile checks and anyone else to
        // the login button.
        Handler().postDelayed({
            if (FirebaseAuth.getInstance().currentUser != null) {
                verifyUser()
            } else {
                view.dismissLoading()
                view.showLoginBtn()
            }
        }, SPLASH_DURATION)
    }

    /**
     * Obtier las configuraciones de la app para verificar la version
     */
    private fun verifyAppVersion() {
        view.showLoading()
        // If this settings read fails or is cancelled, startup goes on through init, so the user
        // is never blocked by it.
        firebaseDB.collection(SETTINGS_DATA).get()
                .addOnSuccessListener {
                    if (it.isEmpty) {
                        init()

                    } else {
                        // Only the first document the query returns is used as the app settings.
                        val appSettings = it.documents[0].toObject(AppSettings::class.java)
                        // A null appActive or version throws here. An inactive app shows its
                        // screen and stops without dismissing loading.
                        if (appSettings?.appActive!!) {
                            // Only a version strictly above this app's version code stops startup
                            // with the update prompt; that code or below carries on.
                            if (appSettings.version!! > BuildConfig.VERSION_CODE) {
                                view.dismissLoading()
                                view.showUpdateApp()
                            } else init()
                        } else {
                            view.showUpAppInactive()
                        }
                    }
                }
                .addOnCanceledListener {
                    view.dismissLoading()
                    init()
                }
                .addOnFailureListener {
                    view.dismissLoading()
                    init()
                }
    }

    /**
     * Verficar si el usuario tiene cuenta activa
     */
    private fun verifyUser() {
        val email = FirebaseAuth.getInstance().currentUser?.email
        view.showLoading()
        firebaseDB.collection(USER_PROFILE)
                .whereEqualTo(USER_EMAIL, email)
                .get()
                .addOnSuccessListener {
                    // With no profile for this email, one is created and then routed by the same
                    // active and inactive rules.
                    if (it.isEmpty) {
                        createUserProfile(email)
                    } else {
                        view.dismissLoading()
                        val userData = it.documents[0].toObject(UserData::class.java)
                        GeneratorApp.prefUtils.saveUserData(userData)
                        if (userData!!.active) {
                            view.openHome()
                        } else {
                            userEmail = FirebaseAuth.getInstance().currentUser?.email!!
                            // An emailCount up to LIMIT_OF_EMAILS gets the account-inactive message;
                            // more gets the other one.
                            if (userData.emailCount <= LIMIT_OF_EMAILS) {
                                view.showMessageAccountInactive(userEmail!!)
                            } else {
                                view.showMessageInactive(userEmail!!)
                            }

                        }
                    }
                }
                .addOnFailureListener {
                    view.dismissLoading()
                    view.errorUnknow()
                }
    }

    /**
     * Incrementar el contador de correos del usuario y guardar el perfil
     */
    fun saveLimit() {
        // For example, a cached count of 3 becomes 4; the cached user data is saved with it and then
        // overwrites the document keyed by the current uid.
        val userData = GeneratorApp.prefUtils.userData!!
        userData.emailCount = userData.emailCount + 1L
        GeneratorApp.prefUtils.saveUserData(userData)
        val uid = FirebaseAuth.getInstance().currentUser?.uid
        firebaseDB.collection(USER_PROFILE)
                .document(uid!!)
                .set(userData)
    }


    fun onLoginClicked() {
        view.launchFirebaseLogin()
    }

    /**
     * Resultado del AUTH login
     *
     */
    fun processResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored.
        if (requestCode == REQUEST_CODE_LOGIN) {
            val response = IdpResponse.fromResultIntent(data)
            if (resultCode == RESULT_OK) {
                verifyUser()
            } else {
                // Si la respuesta es nula, el usuario canceló el inicio de sesión.
                // De lo contrario, se produjo una auténticación erronea.
                if (response?.error != null) {
                    view.errorFirebaseLogin()
                }
            }
        }
    }


    /**
     * Creat perfil del usuario para verificar despues
     *
     */
    private fun createUserProfile(email: String?) {
        val newUser = UserData()
        newUser.userEmail = email
        firebaseDB.collection(USER_PROFILE)
                .add(newUser)
                .addOnSuccessListener {
                    // The new document is read back, and the stored copy is cached before routing.
                    it.get().addOnSuccessListener { snapshot ->
                        view.dismissLoading()
                        val userData = snapshot.toObject(UserData::class.java)
                        GeneratorApp.prefUtils.saveUserData(userData)
                        if (userData!!.active) {
                            view.openHome()
                        } else {
                            userEmail = FirebaseAuth.getInstance().currentUser?.email!!
                            if (newUser.emailCount <= LIMIT_OF_EMAILS) {
                                view.showMessageAccountInactive(userEmail!!)
                            } else {
                                view.showMessageInactive(userEmail!!)
                            }
                        }
                    }.addOnFailureListener {
                        view.dismissLoading()
                        view.errorUnknow()
                    }
                }
                .addOnFailureListener {
                    view.dismissLoading()
                    view.errorUnknow()
                }
    }


    fun logOut(context: Context) {
        view.showLoading()
        // Local data is cleared before sign-out starts, so it is gone even if sign-out does not
        // succeed.
        GeneratorApp.prefUtils.deleteAll()
        AuthUI.getInstance().signOut(context)
                .addOnSuccessListener {
                    view.dismissLoading()
                    view.showLoginBtn()
                }.addOnCanceledListener {
                    view.dismissLoading()
                }.addOnFailureListener {
                    view.dismissLoading()
                    view.errorUnknow()
                }
    }
}
