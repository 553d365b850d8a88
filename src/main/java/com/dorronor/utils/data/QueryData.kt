/*
 * Builds a notification message about generators that are still running. getDataFromDB checks the
 * saved user and its notification setting, then queries the active generators for the signed-in
 * email. getRecords then loads every active record and pairs each generator with the first
 * matching record whose end time is still 0. createStringNotification turns those pairs into a
 * message for one generator or for several. The instance keeps value and both lists between calls,
 * and each path ends by passing value to actionFinish. value stays empty when nothing is found or
 * a query is cancelled or fails.
 */
package com.dorronor.utils.data

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.dorronor.GeneratorApp
import com.dorronor.R
import com.dorronor.models.Generator
import com.dorronor.models.GeneratorComplete
import com.dorronor.models.Record

class QueryData(private val context: Context) {

    private val firebaseDB = FirebaseFirestore.getInstance()
    /**
     * The message handed to actionFinish; it stays empty when there is nothing to report.
     */
    private var value = ""
    private var generators = ArrayList<Generator>()
    /**
     * Generator and open record pairs, with at most one entry per generatorId.
     */
    private var generatorsComplete = ArrayList<GeneratorComplete>()

    fun getDataFromDB(actionFinish: (String) -> Unit) {

        // Reset so that generators and a message from an earlier call are not reported again.
        value = ""
        generators.clear()
        generatorsComplete.clear()

            // If no user data is saved, or notifications are off, no query runs and the callback
            // gets the empty message.
            if (GeneratorApp.prefUtils.userData != null) {

                if (GeneratorApp.prefUtils.userData!!.activeNotifications) {

                    // email is null when no one is signed in, and the query then matches on a null
                    // value.
                    val email = FirebaseAuth.getInstance().currentUser?.email

                    firebaseDB.collection(GENERATORS_DATA).whereEqualTo(ACTIVE, true)
                            .whereEqualTo(USER_EMAIL, email)
                            .get()
                            .addOnSuccessListener { result ->
                                if (result.isEmpty) {
                                    actionFinish(value)
                                } else {
                                    result.forEach { document ->
                                        val item: Generator = document.toObject(Generator::class.java)
                                        // Stores the document id on the item, because getRecords
                                        // matches records to generators by this id.
                                        item.generatorId = document.id
                                        generators.add(item)
                                    }

                                    // Matching records is done in a second query, and that query
                                    // reports the result itself.
                                    getRecords(actionFinish)
                                }
                            }
                            .addOnCanceledListener {
                                actionFinish(value)
                            }
                            .addOnFailureListener { _ ->
                                actionFinish(value)
                            }
                } else {
                    actionFinish(value)
                }
            } else {
                actionFinish(value)
            }

    }

    private fun getRecords(actionFinish: (String) -> Unit) {

        if (generators.isEmpty()) {
            actionFinish(value)

        } else {
            // Records are not filtered by user, so every active record is fetched and then matched
            // in memory against this user's generators.
            firebaseDB.collection(RECORDS_DATA).whereEqualTo(ACTIVE, true)
                    .get()
                    .addOnSuccessListener { result ->
                        result.forEach { document ->
                            val item: Record = document.toObject(Record::class.java)
                            item.recordId = document.id
                            val actTime: Long = getCurrentTime(item)
                            // -1 marks a record whose timeEnd is set, and such records are
                            // skipped. Only records that are still open can pair with a generator.
                            if (actTime != -1L) {
                                generators.forEach {
                                    if (item.generatorId == it.generatorId) {
                                        // A generator is paired only once: when two open records
                                        // share its id, the first one returned wins.
                                        var notAddedYet = true
                                        generatorsComplete.forEach {
                                            if (it.generator.generatorId == item.generatorId) {
                                                notAddedYet = false
                                            }
                                        }
                                        if (notAddedYet) {
                                            generatorsComplete.add(GeneratorComplete(it, item))
                                        }
                                    }
                                }
                            }
                        }

                        // The message is built only after all records have been scanned, and then
                        // it is reported.
                        createStringNotification()
                        actionFinish(value)
                    }
                    .addOnCanceledListener {
                        actionFinish(value)
                    }
                    .addOnFailureListener { _ ->
                        actionFinish(value)
                    }
        }

    }

    private fun createStringNotification() {

        if (!generatorsComplete.isEmpty()) {

            // For example, one pair gives the single-generator string with that generator's name,
            // and three pairs give the multiple-generator string with the count 3.
            value = when (generatorsComplete.size) {
                1 -> {
                    val generatorComplete: GeneratorComplete =
                            generatorsComplete[0]
                    context.getString(R.string.generator_single_running, generatorComplete.generator.name)
                }
                else -> {
                    context.getString(R.string.generator_multiple_running, generatorsComplete.size)
                }
            }

        }
    }

    /**
     * Returns timeStart while timeEnd is still 0, otherwise -1. getRecords only compares the
     * result with -1.
     */
    private fun getCurrentTime(record: Record): Long {
        return when (record.timeEnd == 0L) {
            true -> record.timeStart
            else -> -1L
        }
    }
}
