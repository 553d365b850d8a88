/*
 * Checks the support text, then saves it with the earlier email as a new document in a Firestore
 * collection, telling the SupportView when the send starts and how it ends.
 */
package com.dorronor.modules.support

import com.google.firebase.firestore.FirebaseFirestore
import com.dorronor.R
import com.dorronor.models.EmailData
import com.dorronor.utils.data.EMAIL_DATA

class SupportPresenter(var view: SupportView) {

    private var email: String? = null

    private val firebaseDB: FirebaseFirestore = FirebaseFirestore.getInstance()

    fun onCreate(emailArgs: String) {
        this.email = emailArgs
    }

    fun sendEmail(content: String) {
        // Only an empty string is rejected, so text made only of spaces is still sent.
        if (content.isNotEmpty()) {
            view.initRequest()
            // email is non-null only after onCreate has been called.
            val emailData = EmailData(email!!, content)
            firebaseDB.collection(EMAIL_DATA)
                .add(emailData)
                .addOnSuccessListener {
                    view.sendSuccess()
                }
                .addOnFailureListener {
                    view.errorSending()
                }
        } else {
            view.showFillFields(R.string.write_something)
        }
    }

}
