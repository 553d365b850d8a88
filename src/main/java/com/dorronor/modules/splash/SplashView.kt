/*
 * Declares the screen actions a startup presenter drives: loading, login, update and inactive
 * notices, account messages, errors and home.
 */
package com.dorronor.modules.splash

interface SplashView {

    fun showLoginBtn()
    fun launchFirebaseLogin()
    fun dismissLoading()
    fun errorFirebaseLogin()
    fun errorUnknow()
    fun openHome()
    fun showMessageInactive(email: String)
    fun showMessageAccountInactive(email: String)
    fun showUpAppInactive()
    fun showUpdateApp()
    fun showLoading()
}
