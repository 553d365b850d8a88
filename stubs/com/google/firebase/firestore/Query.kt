// Stand-in for Firestore's Query (see FirebaseFirestore.kt): equality filters on stored fields.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonElement

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val filters: List<Pair<String, JsonElement>> = emptyList()
) {

    fun whereEqualTo(field: String, value: Any?): Query =
        Query(firestore, path, filters + (field to firestore.valueOf(value)))

    fun get(): Task<QuerySnapshot> {
        // Fails with a plain IllegalStateException, where Firestore fails with a
        // FirebaseFirestoreException.
        if (path in firestore.failing) return Tasks.forException(IllegalStateException("UNAVAILABLE: $path"))
        val matches = firestore.documents(path).filter { (_, fields) ->
            filters.all { (field, value) -> fields.get(field) == value }
        }
        return Tasks.forResult(QuerySnapshot(matches.map { (id, fields) ->
            QueryDocumentSnapshot(firestore, id, fields.deepCopy())
        }))
    }
}
