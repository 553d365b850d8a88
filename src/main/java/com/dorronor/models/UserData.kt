/*
 * Mutable per-user settings with defaults: flags on, no email, zero email count, and the shared
 * generator limit.
 */
package com.dorronor.models

import com.dorronor.utils.data.LIMIT_OF_GENERATORS

data class UserData(
    var active: Boolean = true,
    var userEmail: String? = null,
    var generatorsLimit: Long = LIMIT_OF_GENERATORS,
    var activeNotifications: Boolean = true,
    var emailCount : Long = 0,
    var activeAds : Boolean = true
)
