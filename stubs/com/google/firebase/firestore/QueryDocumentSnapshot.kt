// Stand-in for Firestore's QueryDocumentSnapshot (see FirebaseFirestore.kt): a document that a
// query found, so it always exists.
package com.google.firebase.firestore

import com.google.gson.JsonObject

class QueryDocumentSnapshot internal constructor(firestore: FirebaseFirestore, id: String, fields: JsonObject) :
    DocumentSnapshot(firestore, id, fields) {

    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}
