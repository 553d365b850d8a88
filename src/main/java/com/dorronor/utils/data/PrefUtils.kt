/*
 * Wraps one private SharedPreferences file that holds the user data as JSON, a requesting flag and
 * an ad counter. Every write commits synchronously. The functions return the commit result, while
 * the counterAd setter discards it.
 */
package com.dorronor.utils.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.dorronor.models.UserData

class PrefUtils(context: Context) {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREF_NAME,
            Context.MODE_PRIVATE)

    companion object {
        private const val PREF_NAME = "com.my.generator"
        private const val USER_DATA = "${PREF_NAME}.USER_DATA"
        private const val REQUESTING_DATA = "${PREF_NAME}.REQUESTING_DATA"
        private const val COUNTER_AD = "${PREF_NAME}.COUNTER_AD"
    }

    /**
     * Removes every key at once: the user data, the flag and the counter.
     */
    fun deleteAll(): Boolean = sharedPreferences.edit().clear().commit()

    /**
     * Gson serializes a null userData as "null", which reads back as null.
     */
    fun saveUserData(userData: UserData?): Boolean = sharedPreferences
            .edit()
            .putString(USER_DATA, Gson().toJson(userData))
            .commit()

    /**
     * Builds a new Gson and decodes the stored JSON on every access, so each of QueryData's
     * consecutive reads parses it again.
     */
    val userData: UserData? get() = Gson()
            .fromJson(sharedPreferences.getString(USER_DATA, ""),
                    UserData::class.java)

    fun setRequestingData(requestingData: Boolean): Boolean =
            sharedPreferences
                    .edit()
                    .putBoolean(REQUESTING_DATA, requestingData)
                    .commit()

    /**
     * Reads false until setRequestingData has stored a value.
     */
    fun isRequestingData(): Boolean = sharedPreferences
            .getBoolean(REQUESTING_DATA, false)

    /**
     * Reads 0 until a count has been stored.
     */
    var counterAd: Int
        get() = sharedPreferences
                .getInt(COUNTER_AD, 0)
        set(count) {
            sharedPreferences
                    .edit()
                    .putInt(COUNTER_AD, count)
                    .commit()
        }
}
