// Stand-in for Firestore's DocumentReference (see FirebaseFirestore.kt).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val path: String,
    val id: String
) {

    /** Replaces the whole document, or creates it under this id. */
    fun set(data: Any): Task<Void> {
        firestore.documents(path)[id] = firestore.fieldsOf(data)
        return Tasks.forResult<Void>(null)
    }

    fun get(): Task<DocumentSnapshot> =
        Tasks.forResult(DocumentSnapshot(firestore, id, firestore.documents(path)[id]?.deepCopy()))
}
