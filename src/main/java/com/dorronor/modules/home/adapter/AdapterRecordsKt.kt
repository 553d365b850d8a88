@file:JvmName("AdapterRecordsKt")

package com.dorronor.modules.home.adapter

/**
 * These values overlap TYPE_HEADER and TYPE_ITEM, which is fine because each set is used only by
 * its own adapter.
 */
const val TYPE_FOOTER = 0
const val TYPE_ITEM_RECORD = 1
const val TYPE_ITEM_RECORD_GASOLINE = 2
const val TYPE_ITEM_RECORD_OIL = 3
