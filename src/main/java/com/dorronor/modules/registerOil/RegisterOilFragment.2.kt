package com.dorronor.modules.registerOil

/**
 * Result key for this screen. Any listener must match this exact string.
 */
const val REGISTER_OIL_RESULT = "register_oil_result"
