/*
 * Collects a date, time and liter amount for a gasoline entry and saves them as one Record in the
 * Firestore RECORDS_DATA collection, reporting progress and outcome through the view. onCreate
 * must run first, because it stores the generator and the signed-in user and shows the current
 * date. setDate and setTime then change the public calendar and refresh the shown date. saveData
 * builds the record from the calendar and the liters and passes it to createRecord. createRecord
 * calls initRequest, then finishRequest followed by either successRequest or errorRequest.
 */
package com.dorronor.modules.registerGasoline

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.dorronor.models.Generator
import com.dorronor.models.Record
import com.dorronor.utils.data.RECORDS_DATA
import com.dorronor.utils.data.getDateString
import com.dorronor.utils.enums.RecordType
import java.util.Calendar

class RegisterGasolinePresenter(private val view: RegisterGasolineView) {

    private val firebaseDB: FirebaseFirestore = FirebaseFirestore.getInstance()
    private var user: FirebaseUser? = null
    private var generatorIntent: Generator? = null

    private var day: Int = 0
    private var month: Int = 0
    private var year: Int = 0
    private var hourOfDay: Int = 0
    private var minute: Int = 0
    private var liters = 0L

    val calendar: Calendar = Calendar.getInstance()

    fun onCreate(data: Generator?) {
        // A null argument leaves generatorIntent as it was, so on a first call the record's
        // generatorId stays null.
        data?.let { generatorIntent = it }
        user = FirebaseAuth.getInstance().currentUser
        view.setDate(getDateString(calendar.timeInMillis))
    }

    fun setDate(day: Int, month: Int, year: Int) {
        this.day = day
        this.month = month
        this.year = year
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.YEAR, year)
        view.setDate(getDateString(calendar.timeInMillis))
    }

    fun setTime(hourOfDay: Int, minute: Int) {
        this.hourOfDay = hourOfDay
        this.minute = minute
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        view.setDate(getDateString(calendar.timeInMillis))
    }


    fun setLiters(liters: Int) { this.liters = liters.toLong() }

    fun saveData() {
        // A zero amount, including when setLiters was never called, returns without saving and
        // without any view callback.
        if (liters == 0L) return
        val dateSaved = calendar.timeInMillis
        val record = Record()
        // Start and end are the same instant, so a refuel is stored as a single point in time.
        record.timeStart = dateSaved
        record.timeEnd = dateSaved
        record.liters = liters
        record.recordType = RecordType.GASOLINE_RECORD.value
        record.generatorId = generatorIntent?.generatorId

        createRecord(record)
    }

    private fun createRecord(record: Record) {
        // With no signed-in user nothing is sent, and the view receives no callback at all.
        user?.let {
            view.initRequest()
            firebaseDB.collection(RECORDS_DATA)
                .add(record)
                .addOnSuccessListener {
                    // finishRequest runs before the outcome callback, so progress is dismissed
                    // before success or error is handled.
                    view.finishRequest()
                    view.successRequest()
                }
                .addOnFailureListener {
                    view.finishRequest()
                    view.errorRequest()
                }
        }
    }

    private fun editRecord(record: Record) {
        user?.let {
            view.initRequest()
            firebaseDB.collection(RECORDS_DATA)
                .document(record.recordId!!)
                .set(record)
                .addOnSuccessListener {
                    view.finishRequest()
                    view.successRequest()
                }
                .addOnFailureListener {
                    view.finishRequest()
                    view.errorRequest()
                }
        }
    }
}
