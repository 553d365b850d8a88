// Stand-in for Firestore's DocumentSnapshot (see FirebaseFirestore.kt): one document as read.
package com.google.firebase.firestore

import com.google.gson.JsonObject

open class DocumentSnapshot internal constructor(
    private val firestore: FirebaseFirestore,
    val id: String,
    private val fields: JsonObject?
) {

    /** Null when the document does not exist. */
    open fun <T> toObject(valueType: Class<T>): T? = fields?.let { firestore.gson.fromJson(it, valueType) }
}
