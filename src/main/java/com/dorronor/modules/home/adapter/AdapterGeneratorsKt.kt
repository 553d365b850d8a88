@file:JvmName("AdapterGeneratorsKt")

package com.dorronor.modules.home.adapter

/**
 * View types for AdapterGenerators. onCreateViewHolder treats any value other than 1 as the
 * header.
 */
const val TYPE_HEADER = 0
const val TYPE_ITEM = 1
