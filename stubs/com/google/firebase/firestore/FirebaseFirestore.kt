// Stand-in for Firebase Cloud Firestore, which no registry here serves: a small working document
// store held in memory, one per process. Documents are kept as their fields (Gson maps objects
// both ways), queries match stored field values, results come in document-id order, and every Task
// is a real play-services Task whose listeners run on the main thread, as Firestore's do.
package com.google.firebase.firestore

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.util.TreeMap

class FirebaseFirestore private constructor() {

    internal val gson = GsonBuilder().serializeNulls().create()
    internal val collections = HashMap<String, TreeMap<String, JsonObject>>()
    internal val failing = HashSet<String>()
    private var lastId = 0L

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    internal fun documents(collectionPath: String): TreeMap<String, JsonObject> =
        collections.getOrPut(collectionPath) { TreeMap() }

    /** Ids grow with each new document, so documents come back in the order they were added. */
    internal fun newId(): String = String.format("%020d", ++lastId)

    internal fun fieldsOf(data: Any): JsonObject = gson.toJsonTree(data).asJsonObject

    internal fun valueOf(value: Any?): JsonElement = if (value == null) JsonNull.INSTANCE else gson.toJsonTree(value)

    companion object {
        private var instance: FirebaseFirestore? = null

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance ?: FirebaseFirestore().also { instance = it }

        /** Starts a new, empty store; a test or a try calls it to begin from no data. */
        @JvmStatic
        fun clearStandIn() {
            instance = null
        }

        /** From now on, queries on this collection fail, as the service's do offline or when refused. */
        @JvmStatic
        fun failStandIn(collectionPath: String) {
            getInstance().failing.add(collectionPath)
        }
    }
}
