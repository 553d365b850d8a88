/*
 * Collects the date, time and liters of an oil refill from the view and saves them as one
 * Firestore record in the RECORDS_DATA collection. The shared calendar starts at the current time.
 * Each setDate or setTime call moves it and sends the new formatted string to the view, and
 * saveData reads it once. onCreate must run first, because it captures the generator and the
 * signed-in user. With no user, no request is sent and the view gets no callback. A request
 * reports through initRequest, then finishRequest, then successRequest or errorRequest.
 */
package com.dorronor.modules.registerOil

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.dorronor.models.Generator
import com.dorronor.models.Record
import com.dorronor.utils.data.RECORDS_DATA
import com.dorronor.utils.data.getDateString
import com.dorronor.utils.enums.RecordType
import java.util.Calendar

class RegisterOilPresenter(private val view: RegisterOilView) {

    private val firebaseDB: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * The day, month, year, hour and minute fields copy what is written into calendar, but only
     * calendar is read when saving.
     */
    private var day = 0
    private var month = 0
    private var year = 0
    private var hourOfDay = 0
    private var minute = 0
    /**
     * Zero means no amount was entered, and saveData skips saving in that case.
     */
    private var liters = 0L
    private var user: FirebaseUser? = null
    private var generatorIntent: Generator? = null
    val calendar: Calendar = Calendar.getInstance()

    fun onCreate(data: Generator?) {

        // A null argument leaves generatorIntent unset, so the saved record gets a null
        // generatorId.
        data?.let {
            this.generatorIntent = it
        }

        this.user = FirebaseAuth.getInstance().currentUser
        view.setDate(getDateString(calendar.timeInMillis))
    }

    fun setDate(day: Int, month: Int, year: Int) {
        this.day = day
        this.month = month
        this.year = year
        calendar.set(Calendar.DAY_OF_MONTH, day)
        // The value goes straight to Calendar.MONTH, which counts January as 0, so the caller must
        // pass that zero-based month.
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.YEAR, year)
        view.setDate(getDateString(calendar.timeInMillis))
    }

    fun setTime(hourOfDay: Int, minute: Int) {
        this.hourOfDay = hourOfDay
        this.minute = minute
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        // The date string is rebuilt from calendar, so a time change updates the same text as a
        // date change does.
        view.setDate(getDateString(calendar.timeInMillis))
    }

    fun setLiters(liters: Int) {
        this.liters = liters.toLong()
    }

    fun saveData() {
        // Returns without any view callback, so a zero amount gives no feedback.
        if (liters == 0L) return

        val filledAt = calendar.timeInMillis
        val record = Record()
        // A refill is a single moment, so the start and end times share the same timestamp.
        record.timeStart = filledAt
        record.timeEnd = filledAt
        record.liters = liters
        record.recordType = RecordType.OIL_RECORD.value
        record.generatorId = generatorIntent?.generatorId
        createRecord(record)
    }

    private fun createRecord(record: Record) {
        user?.let {
            view.initRequest()

            // add lets Firestore create the document id. Both listeners call finishRequest first,
            // so loading ends whatever the outcome.
            firebaseDB.collection(RECORDS_DATA).add(record).addOnSuccessListener {
                view.finishRequest()
                view.successRequest()
            }.addOnFailureListener {
                view.finishRequest()
                view.errorRequest()
            }
        }
    }

    private fun editRecord(record: Record) {
        user?.let {
            view.initRequest()

            // The !! throws NullPointerException when the record has no id. set replaces the whole
            // document that has that id.
            firebaseDB.collection(RECORDS_DATA).document(record.recordId!!).set(record).addOnSuccessListener {
                view.finishRequest()
                view.successRequest()
            }.addOnFailureListener {
                view.finishRequest()
                view.errorRequest()
            }
        }
    }
}
