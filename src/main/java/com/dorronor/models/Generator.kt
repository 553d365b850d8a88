package com.dorronor.models

import com.google.firebase.database.IgnoreExtraProperties
import java.io.Serializable

/**
 * Generator data class
 */
@IgnoreExtraProperties
data class Generator(
    var name: String? = null,
    var generatorCapacity: Long? = 0L,
    var gasolineCapacity: Long? = 0L,
    var hoursPerTank: Long? = 0L,
    var current: Boolean = false,
    var active: Boolean = true,
    var userEmail: String? = null,
    var generatorId: String? = null,
    var newGenerator: Boolean? = true,
    var unit: Int = 1
) : Serializable
