/*
 * Pairs a user email address with message content in one value.
 */
package com.dorronor.models

data class EmailData(
    var userEmail: String,
    var content: String)
