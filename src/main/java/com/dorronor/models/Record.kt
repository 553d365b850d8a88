/*
 * Record tied to a generator by generatorId; times and liters default to zero.
 */
package com.dorronor.models

data class Record(
    var timeStart: Long = 0L,
    var timeEnd: Long = 0L,
    var generatorId: String? = null,
    var recordId: String? = null,
    var active: Boolean = true,
    var recordType: String? = null,
    var liters: Long = 0L,
)
