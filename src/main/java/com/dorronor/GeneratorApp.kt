/*
 * Application class that exposes itself and one PrefUtils instance through companion fields, both
 * set in onCreate.
 */
package com.dorronor

import android.content.Context
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.dorronor.utils.data.PrefUtils

class GeneratorApp : MultiDexApplication() {

    companion object {
        /**
         * Reading either field before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var generatorApp: GeneratorApp
        lateinit var prefUtils: PrefUtils
    }

    override fun onCreate() {
        super.onCreate()

        generatorApp = this
        prefUtils = PrefUtils(generatorApp)
    }

    override fun attachBaseContext(base: Context) {
        MultiDex.install(base)
        super.attachBaseContext(base)
    }
}
