@file:JvmName("HomePresenterKt")

package com.dorronor.modules.home

/**
 * Number of playPause presses between ads.
 */
const val MAX_AD_PERIOD = 10
