/*
 * Holds the one nullable Generator argument for the oil-registration screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "generator". On write, a runtime check of
 * which interface Generator implements decides whether the value is stored as Parcelable or
 * Serializable. On read, the stored object is cast back to Generator. A missing key throws
 * IllegalArgumentException, while a key that is present but holds null gives args with a null
 * generator.
 */
package com.dorronor.modules.registerOil

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dorronor.models.Generator
import java.io.Serializable

data class RegisterOilFragmentArgs(
    val generator: Generator?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Generator that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Generator::class.java)) {
            // The nullable cast lets a null generator be stored, so the key still exists and
            // fromBundle later returns null rather than throwing.
            result.putParcelable("generator", this.generator as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Generator::class.java)) {
            result.putSerializable("generator", this.generator as Serializable?)
        } else {
            // Reached only when Generator implements neither Parcelable nor Serializable, so no
            // bundle is produced at all.
            throw UnsupportedOperationException(Generator::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Generator::class.java)) {
            // The same interface check as toBundle decides the stored type, so both targets hold
            // the value in the same form.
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
        fun fromBundle(bundle: Bundle): RegisterOilFragmentArgs {
            // The class loader is set before reading so that a parcelled Generator can be resolved
            // when the bundle unpacks it.
            bundle.setClassLoader(RegisterOilFragmentArgs::class.java.classLoader)
            val __generator : Generator?
            if (bundle.containsKey("generator")) {
                if (Parcelable::class.java.isAssignableFrom(Generator::class.java) ||
                        Serializable::class.java.isAssignableFrom(Generator::class.java)) {
                    // The raw stored object is cast to Generator?, so an object of another type
                    // under this key throws ClassCastException.
                    __generator = bundle.get("generator") as Generator?
                } else {
                    throw UnsupportedOperationException(Generator::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default for this argument, so an absent key is an error rather than
                // a null.
                throw IllegalArgumentException("Required argument \"generator\" is missing and does not have an android:defaultValue")
            }
            return RegisterOilFragmentArgs(__generator)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegisterOilFragmentArgs {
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
                throw IllegalArgumentException("Required argument \"generator\" is missing and does not have an android:defaultValue")
            }
            return RegisterOilFragmentArgs(__generator)
        }
    }
}
