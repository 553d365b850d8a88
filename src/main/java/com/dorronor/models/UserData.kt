package com.dorronor.models

/**
 * Defaults describe a new user: active, ads on, five-generator limit.
 */
data class UserData(
    var active: Boolean = true,
    var userEmail: String? = null,
    var generatorsLimit: Long = 5,
    var activeNotifications: Boolean = true,
    var emailCount : Long = 0,
    var activeAds : Boolean = true
)
