/*
 * Builds navigation directions out of the splash screen: home with no arguments, or support
 * carrying an email argument.
 */
package com.dorronor.modules.splash

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorronor.R

class SplashFragmentDirections private constructor() {
  private data class SplashToSupport(
   val email: String
  ) : NavDirections {
    override fun getActionId() = R.id.splashToSupport

    override fun getArguments() = Bundle().apply {
      // A new Bundle is built on each call, holding the email under the key "email".
      this.putString("email", this@SplashToSupport.email)
    }
  }

  companion object {
    fun splashToHome(): NavDirections = ActionOnlyNavDirections(R.id.splashToHome)

    fun splashToSupport(email: String): NavDirections = SplashToSupport(email)
  }
}
