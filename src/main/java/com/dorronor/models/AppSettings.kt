package com.dorronor.models

/**
 * All fields have defaults, so a no-argument constructor exists.
 */
data class AppSettings(
    var version: Int? = 24,
    var appActive: Boolean? = true
)
