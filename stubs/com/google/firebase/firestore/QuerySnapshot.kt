// Stand-in for Firestore's QuerySnapshot (see FirebaseFirestore.kt): the documents a query found.
package com.google.firebase.firestore

class QuerySnapshot internal constructor(private val results: List<QueryDocumentSnapshot>) :
    Iterable<QueryDocumentSnapshot> {

    val isEmpty: Boolean get() = results.isEmpty()

    val documents: List<DocumentSnapshot> get() = results

    override fun iterator(): Iterator<QueryDocumentSnapshot> = results.iterator()
}
