// Stand-in for Firestore's CollectionReference (see FirebaseFirestore.kt).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {

    /** Stores the object under a new generated id. */
    fun add(data: Any): Task<DocumentReference> {
        val document = document(firestore.newId())
        firestore.documents(path)[document.id] = firestore.fieldsOf(data)
        return Tasks.forResult(document)
    }

    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, path, documentPath)
}
