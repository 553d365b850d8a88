/*
 * Settings record whose version defaults to the build's version code.
 */
package com.dorronor.models

import com.dorronor.BuildConfig

data class AppSettings(
    var version: Int? = BuildConfig.VERSION_CODE,
    var appActive: Boolean? = true
)
