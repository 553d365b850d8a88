/*
 * Shared constants: names of stored collections and fields queried elsewhere, such as
 * GENERATORS_DATA, RECORDS_DATA, ACTIVE and USER_EMAIL, plus limits, durations and a request code.
 */
package com.dorronor.utils.data

const val USER_PROFILE = "user_profile"
const val SETTINGS_DATA = "app_settings"
const val GENERATORS_DATA = "generators_data"
const val RECORDS_DATA = "records_data"
const val EMAIL_DATA = "email_data"
const val ACTIVE = "active"
const val USER_EMAIL = "userEmail"
const val GENERATOR_ID = "generatorId"
const val SPLASH_DURATION = 1000L
const val RESTART_INTENT = "com.dorronor.utils.restarter"
/**
 * Milliseconds per second, which DateUtils uses to build minute and hour lengths.
 */
const val MILLISECONDS = 1000L
const val LIMIT_OF_GENERATORS = 5L
const val LIMIT_OF_EMAILS = 10L
const val MAX_LITERS = 100
const val MAX_HOURS = 100
const val REQUEST_CODE_LOGIN = 1001
