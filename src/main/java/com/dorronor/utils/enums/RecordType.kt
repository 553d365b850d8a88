/*
 * Enumerates three record kinds, each paired with a lowercase string value.
 */
package com.dorronor.utils.enums

enum class RecordType(val value: String) {
    NORMAL_RECORD("normal_record"),
    GASOLINE_RECORD("gasoline_record"),
    OIL_RECORD("oil_record")
}
