/*
 * Builds the navigation actions that leave the home screen, each pairing an action id with its
 * argument Bundle. Callers get them only through the companion's factory functions, since the
 * class and its action types are private. The three register actions put the Generator under the
 * key "generator", choosing Parcelable or Serializable by checking Generator's class at run time.
 * The support action puts the email under "email", and the splash action carries no arguments.
 */
package com.dorronor.modules.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorronor.R
import com.dorronor.models.Generator
import java.io.Serializable

class HomeFragmentDirections private constructor() {
  /**
   * As a data class, two actions holding equal generators compare equal.
   */
  private data class HomeToRegister(public val generator: Generator?) : NavDirections {
    public override fun getActionId(): Int = R.id.homeToRegister

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the Generator class, not on the value, so a null generator passes
        // through either branch and is stored as null.
        if (Parcelable::class.java.isAssignableFrom(Generator::class.java)) {
          result.putParcelable("generator", this.generator as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Generator::class.java)) {
          result.putSerializable("generator", this.generator as Serializable?)
        } else {
          // Reached only if Generator is neither type; the throw happens when the arguments are
          // read, not when the action is created.
          throw UnsupportedOperationException(Generator::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same argument handling as HomeToRegister; only the action id differs.
   */
  private data class HomeToRegisterGasoline(public val generator: Generator?) : NavDirections {
    public override fun getActionId(): Int = R.id.homeToRegisterGasoline

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Generator::class.java)) {
          result.putParcelable("generator", this.generator as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Generator::class.java)) {
          result.putSerializable("generator", this.generator as Serializable?)
        } else {
          throw UnsupportedOperationException(Generator::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same argument handling as HomeToRegister, with its own action id.
   */
  private data class HomeToRegisterOil(public val generator: Generator?) : NavDirections {
    public override fun getActionId(): Int = R.id.homeToRegisterOil

    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Generator::class.java)) {
          result.putParcelable("generator", this.generator as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Generator::class.java)) {
          result.putSerializable("generator", this.generator as Serializable?)
        } else {
          throw UnsupportedOperationException(Generator::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The email is non-null, so the Bundle always holds a string under "email".
   */
  private data class HomeToSupport(public val email: String) : NavDirections {
    public override fun getActionId(): Int = R.id.homeToSupport

    @SuppressLint("WrongConstant")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  public companion object {
    /**
     * Uses the library's argument-free action, whose arguments Bundle is empty.
     */
    public fun homeToSplash(): NavDirections = ActionOnlyNavDirections(R.id.homeToSplash)

    public fun homeToRegister(generator: Generator?): NavDirections = HomeToRegister(generator)

    public fun homeToRegisterGasoline(generator: Generator?): NavDirections =
        HomeToRegisterGasoline(generator)

    public fun homeToRegisterOil(generator: Generator?): NavDirections = HomeToRegisterOil(generator)

    public fun homeToSupport(email: String): NavDirections = HomeToSupport(email)
  }
}
