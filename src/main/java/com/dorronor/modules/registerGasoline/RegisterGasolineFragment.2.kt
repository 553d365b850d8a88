package com.dorronor.modules.registerGasoline

/**
 * Fragment result key for the gasoline screen; listeners must use this exact string.
 */
const val REGISTER_GASOLINE_RESULT = "register_gasoline_result"
