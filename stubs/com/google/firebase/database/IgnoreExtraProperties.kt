// Stand-in for the Firebase Realtime Database annotation that marks a model whose extra stored
// fields are ignored on reading, as the Firestore stand-in's Gson mapping does anyway.
package com.google.firebase.database

@Target(AnnotationTarget.CLASS)
annotation class IgnoreExtraProperties
