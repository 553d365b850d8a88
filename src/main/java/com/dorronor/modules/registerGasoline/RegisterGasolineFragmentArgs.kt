/*
 * Carries the single nullable generator argument for the gasoline screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "generator". The writers pick Parcelable or
 * Serializable storage by checking at runtime which interface Generator implements. The readers
 * accept a stored null but throw when the key is absent, so a Bundle should come from toBundle or
 * an equivalent navigation action. A Generator implementing neither interface makes every
 * conversion throw UnsupportedOperationException.
 */
package com.dorronor.modules.registerGasoline

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorronor.models.Generator
import java.io.Serializable

data class RegisterGasolineFragmentArgs(
    val generator: Generator?
) : NavArgs {
    @Suppress("CanBeVal", "UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tested first, so a Generator implementing both interfaces is always
        // written with putParcelable; a null generator is still written under the key.
        if (Parcelable::class.java.isAssignableFrom(Generator::class.java)) {
            __result.putParcelable("generator", this.generator as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Generator::class.java)) {
            __result.putSerializable("generator", this.generator as Serializable?)
        } else {
            throw UnsupportedOperationException(Generator::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    @Suppress("CanBeVal", "UNCHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Generator::class.java)) {
            // The same interface test as toBundle, so both forms store the value the same way and
            // fromSavedStateHandle can read either.
            __result.set("generator", this.generator as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Generator::class.java)) {
            __result.set("generator", this.generator as Serializable?)
        } else {
            throw UnsupportedOperationException(Generator::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterGasolineFragmentArgs {
            // Setting this class's loader before reading lets the Bundle unmarshal the stored
            // Generator with the app's own classes.
            bundle.classLoader = RegisterGasolineFragmentArgs::class.java.classLoader
            val __generator : Generator?
            if (bundle.containsKey("generator")) {
                if (Parcelable::class.java.isAssignableFrom(Generator::class.java) ||
                    Serializable::class.java.isAssignableFrom(Generator::class.java)) {
                    // One cast serves both storage kinds, since bundle.get returns the value
                    // whichever way it was put.
                    __generator = bundle.get("generator") as Generator?
                } else {
                    throw UnsupportedOperationException(Generator::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"generator\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return RegisterGasolineFragmentArgs(__generator)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RegisterGasolineFragmentArgs {
            val __generator : Generator?
            if (savedStateHandle.contains("generator")) {
                if (Parcelable::class.java.isAssignableFrom(Generator::class.java) ||
                    Serializable::class.java.isAssignableFrom(Generator::class.java)) {
                    __generator = savedStateHandle.get<Generator?>("generator")
                } else {
                    throw UnsupportedOperationException(Generator::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"generator\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return RegisterGasolineFragmentArgs(__generator)
        }
    }
}
