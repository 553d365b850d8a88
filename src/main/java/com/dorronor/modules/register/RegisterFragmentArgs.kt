/*
 * Carries one nullable Generator navigation argument and moves it to or from a Bundle or a
 * SavedStateHandle under the key "generator". Every conversion checks at runtime whether Generator
 * is Parcelable or Serializable and stores or reads it in that form. If it is neither, the
 * conversion throws UnsupportedOperationException. Reading requires the key to be present even
 * though the stored value may be null.
 */
package com.dorronor.modules.register

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorronor.models.Generator
import java.io.Serializable

data class RegisterFragmentArgs(
    val generator: Generator?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Generator implementing both interfaces is stored as
        // Parcelable.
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

    /**
     * Mirrors toBundle and uses the same type checks, with SavedStateHandle.set as the storage
     * call.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Generator::class.java)) {
            result.set("generator", this.generator as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Generator::class.java)) {
            result.set("generator", this.generator as Serializable?)
        } else {
            throw UnsupportedOperationException(Generator::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterFragmentArgs {
            // Setting the class loader lets the bundle rebuild a Generator stored as Parcelable or
            // Serializable.
            bundle.classLoader = RegisterFragmentArgs::class.java.getClassLoader()
            val __generator : Generator?
            if (bundle.containsKey("generator")) {
                if (Parcelable::class.java.isAssignableFrom(Generator::class.java) ||
                        Serializable::class.java.isAssignableFrom(Generator::class.java)) {
                    // bundle.get returns the value whichever way it was stored, so one cast covers
                    // both forms.
                    __generator = bundle.get("generator") as Generator?
                } else {
                    throw UnsupportedOperationException(Generator::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"generator\" is missing and does not have an android:defaultValue")
            }
            return RegisterFragmentArgs(__generator)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegisterFragmentArgs {
            val __generator : Generator?
            if (savedStateHandle.contains("generator")) {
                if (Parcelable::class.java.isAssignableFrom(Generator::class.java) ||
                        Serializable::class.java.isAssignableFrom(Generator::class.java)) {
                    // The generic get infers Generator? from the variable, so no explicit cast is
                    // written here.
                    __generator = savedStateHandle.get("generator")
                } else {
                    throw
                            UnsupportedOperationException(Generator::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"generator\" is missing and does not have an android:defaultValue")
            }
            return RegisterFragmentArgs(__generator)
        }
    }
}
