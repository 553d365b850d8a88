/*
 * Drives the home screen. It reads the signed-in user's active generators and their records from
 * Firestore, marks one generator as current, and pushes lists, timer and button states to the
 * HomeView. A record whose timeEnd is 0 is the open run. It is held in currentRecord rather than
 * in the list, and its timeStart feeds a Handler loop that refreshes the elapsed-time display.
 * Starting, stopping or deleting a record writes to Firestore and then reloads that generator's
 * records, which resets the play and stop controls. onCreate must run first, because it sets the
 * user that the write methods check.
 */
package com.dorronor.modules.home

import android.os.Handler
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.dorronor.GeneratorApp
import com.dorronor.R
import com.dorronor.models.Generator
import com.dorronor.models.Record
import com.dorronor.utils.data.ACTIVE
import com.dorronor.utils.data.GENERATORS_DATA
import com.dorronor.utils.data.GENERATOR_ID
import com.dorronor.utils.data.LIMIT_OF_EMAILS
import com.dorronor.utils.data.MILLISECONDS
import com.dorronor.utils.data.PrefUtils
import com.dorronor.utils.data.RECORDS_DATA
import com.dorronor.utils.data.USER_EMAIL
import com.dorronor.utils.data.USER_PROFILE
import com.dorronor.utils.data.getTotalHours
import java.util.ArrayList
import java.util.Date

/**
 * Number of playPause calls after which an ad is shown and the counter stored in preferences is
 * reset.
 */
const val MAX_AD_PERIOD = 10

class HomePresenter(private val view: HomeView) {

    /**
     * Set only in onCreate. While it is null, record writes, generator deletion and the remote
     * profile save are skipped.
     */
    private var user: FirebaseUser? = null
    private var prefUtils: PrefUtils = GeneratorApp.prefUtils
    /**
     * After a fetch or changeGenerator, at most one entry has current = true, and that entry
     * decides whose records are loaded.
     */
    private var generators: ArrayList<Generator> = arrayListOf()
    /**
     * Holds only closed records (timeEnd non-zero), newest end time first. The open record is kept
     * apart in currentRecord.
     */
    private var records: ArrayList<Record> = arrayListOf()
    /**
     * The record with timeEnd 0 for the current generator, or null when nothing is running.
     * getRecords clears it before each load.
     */
    private var currentRecord: Record? = null
    private val firebaseDB = FirebaseFirestore.getInstance()
    /**
     * Handler() without a Looper argument binds to the calling thread's looper, so the presenter
     * must be built on a thread that has one, such as the main thread.
     */
    private val timerHandler = Handler()
    /**
     * Reposts itself first, so the display keeps ticking every MILLISECONDS until stopTimer
     * removes it. Each tick formats the span from the open record's start to now.
     */
    private val timerUpdater = object : Runnable {
        override fun run() {
            timerHandler.postDelayed(this, MILLISECONDS)
            val endTime = Date().time
            val startTime = getCurrentTime()
            val time = getTotalHours(startTime, endTime)
            view.updateTimer(time)
        }
    }

    /**
     * Loads the user, then the generator list, and sets the notification, support and ad controls
     * from cached user data. The support and ad checks assert that userData is non-null.
     */
    fun onCreate() {
        user = FirebaseAuth.getInstance().currentUser
        if (user != null) {
            view.updateUserInfo(user?.displayName ?: "", user?.email ?: "")
        }
        fetchRegisters()
        verifyUserNotifications()
        evaluateSupportBtn()
        evaluateAds()
    }

    private fun evaluateAds() {
        val userData = prefUtils.userData!!
        view.activeAds(userData.activeAds)
    }

    private fun evaluateSupportBtn() {
        val userData = prefUtils.userData!!
        // Hides the support entry once the stored email count reaches LIMIT_OF_EMAILS.
        if (userData.emailCount >= LIMIT_OF_EMAILS)
            view.hideSupport()
    }

    /**
     * Empties both lists and puts the UI into a loading state, then queries active generators
     * owned by the signed-in email. Records are loaded only after a non-empty result.
     */
    private fun fetchRegisters() {
        val userEmail = FirebaseAuth.getInstance().currentUser?.email
        generators.clear()
        records.clear()
        view.deactivateToolbarIcon()
        view.updateRecordList(records)
        view.upDateGeneratorList(generators)
        view.initRequest()
        view.hideIntroGenerator()
        view.hideFloating(true)
        firebaseDB.collection(GENERATORS_DATA)
                .whereEqualTo(ACTIVE, true)
                .whereEqualTo(USER_EMAIL, userEmail)
                .get()
                .addOnSuccessListener { documents ->
                    view.finishRequest()
                    // When there are no generators, the intro shows and the floating button stays
                    // hidden, because verifyPlayService is never reached.
                    if (documents.isEmpty) {
                        view.showIntroGenerator()
                    } else {
                        view.hideIntroGenerator()
                        view.activateToolbarIcon()
                        for (document in documents) {
                            val generator = document.toObject(Generator::class.java)
                            generator.generatorId = document.id
                            // Every loaded generator starts as not current. Only index 0 of the
                            // reversed list is then marked.
                            generator.current = false
                            generators.add(generator)
                        }
                        // Reverses the order the query returned: [A, B, C] becomes [C, B, A], and
                        // C becomes the current generator.
                        generators = ArrayList(generators.asReversed())
                        generators[0].current = true
                        view.upDateGeneratorList(generators)
                        view.showSwipeLoading()
                        getRecords(generators[0].generatorId)
                    }
                }
    }

    /**
     * Stops the timer and drops the open record before querying, so a run from the previous
     * generator cannot keep ticking while the new records load.
     */
    private fun getRecords(generatorId: String?) {
        currentRecord = null
        stopTimer()
        records.clear()
        view.updateRecordList(records)
        view.showSwipeLoading()
        view.hideTimer()
        firebaseDB.collection(RECORDS_DATA)
                .whereEqualTo(ACTIVE, true)
                .whereEqualTo(GENERATOR_ID, generatorId)
                .get()
                .addOnSuccessListener { documents ->
                    view.hideSwipeLoading()
                    if (!documents.isEmpty) {
                        for (document in documents) {
                            val record = document.toObject(Record::class.java)
                            record.recordId = document.id
                            // A timeEnd of 0 marks a run still in progress. If several records
                            // match, the last one iterated becomes currentRecord.
                            if (record.timeEnd == 0L) {
                                currentRecord = record
                            } else {
                                records.add(record)
                            }
                        }
                        // Sorts closed records by end time, newest first: end times 100, 300, 200
                        // come out as 300, 200, 100.
                        records = ArrayList(records.sortedBy { it.timeEnd }.asReversed())
                        view.updateRecordList(records)
                    }
                    // Runs on every successful load, even an empty one, so the play or stop
                    // control and the floating button are restored after each load.
                    verifyPlayService()
                }
    }

    /**
     * Compares generators by id, so a copy passed in from the view still matches. Exactly the
     * matching entries become current, then records are reloaded for it.
     */
    fun changeGenerator(generator: Generator) {
        generators.forEach {
            it.current = false
            if (it.generatorId == generator.generatorId)
                it.current = true
        }
        view.upDateGeneratorList(generators)
        view.hideFloating(false)
        getRecords(generator.generatorId)
    }

    fun refreshRecords() {
        if (generators.isEmpty()) {
            fetchRegisters()
        } else {
            // If no generator is marked current, nothing is reloaded.
            val generatorId = generators.lastOrNull { it.current }?.generatorId
            if (generatorId != null) {
                view.hideFloating(false)
                getRecords(generatorId)
            }
        }
    }

    private fun getCurrentGenerator(): Generator? {
        return generators.find { it.current }
    }

    fun onPause() {
        stopTimer()
    }

    private fun verifyPlayService() {
        // A value of -1 means there is no open record, so play is offered. Any other value means a
        // run is active, so the tick loop starts and stop is offered.
        if (getCurrentTime() == -1L) {
            view.hideTimer()
            stopTimer()
            view.setUpPlay()
        } else {
            playTimer()
            view.setUpStop()
            view.showTimer()
        }
        view.showFloating()
    }

    fun confirmDeleteGenerator(generator: Generator) {
        view.showConfirmationDeleteGenerator(generator)
    }

    fun confirmDeleteRecord(record: Record) {
        view.showConfirmationDeleteRecord(record)
    }

    fun logout() {
        view.showConfirmLogout()
    }

    /**
     * Clears local preferences and returns to the splash screen. sendConfirmation calls it on both
     * success and failure.
     */
    fun deleteData() {
        view.cancelNotificationView()
        prefUtils.deleteAll()
        view.launchSplash()
    }

    fun checkIfEmailVerified() {
        val user = FirebaseAuth.getInstance().currentUser
        if (user != null) {
            if (!user.isEmailVerified) {
                view.showConfirmAccountDialog()
            }
        }
    }

    /**
     * If no user is signed in, nothing happens after initRequest.
     */
    fun sendConfirmation() {
        view.initRequest()
        val user = FirebaseAuth.getInstance().currentUser
        if (user != null) {
            user.sendEmailVerification()
                    .addOnSuccessListener {
                        view.showToast(R.string.email_sent)
                        deleteData()
                    }
                    .addOnFailureListener {
                        deleteData()
                    }
        }
    }

    /**
     * Counts every call toward the ad period, even when no generator is current. With no open
     * record it creates one with timeEnd 0. Otherwise it closes the open record at the current
     * time, reusing its id so the same document is overwritten.
     */
    fun playPause() {
        val counterAd = prefUtils.counterAd + 1
        prefUtils.counterAd = counterAd
        if (getCurrentGenerator() != null) {
            if (getCurrentTime() == -1L) {
                val currentTime = Date().time
                view.showNotificationView()
                Record().apply {
                    timeStart = currentTime
                    timeEnd = 0
                    generatorId = getCurrentGenerator()?.generatorId
                }.also { createRecord(it) }
            } else {
                view.hideTimer()
                view.cancelNotificationView()
                val startTime = getCurrentTime()
                val endTime = Date().time
                Record().apply {
                    recordId = currentRecord?.recordId
                    timeStart = startTime
                    timeEnd = endTime
                    generatorId = getCurrentGenerator()?.generatorId
                    currentRecord = null
                }.also { editRecord(it) }
            }
        }
        // With MAX_AD_PERIOD at 10, the tenth call sees a counter of 10, resets it to 0 and shows
        // the ad.
        if (counterAd >= MAX_AD_PERIOD) {
            resetCounter()
            view.showAd()
        }
    }

    fun resetCounter() {
        prefUtils.counterAd = 0
    }

    /**
     * Adds a new document with a generated id, then reloads that generator's records, so the saved
     * run comes back as currentRecord and the timer restarts.
     */
    private fun createRecord(record: Record) {
        if (user != null) {
            view.hideFloating(false)
            view.initRequest()
            firebaseDB.collection(RECORDS_DATA)
                    .add(record)
                    .addOnSuccessListener {
                        view.finishRequest()
                        getRecords(record.generatorId)
                    }
                    .addOnFailureListener {
                        view.finishRequest()
                        view.showErrorSavingRecord()
                    }
        }
    }

    /**
     * Overwrites the document by recordId, which must be non-null. On success, the reload moves
     * the closed run into the list.
     */
    private fun editRecord(record: Record) {
        if (user != null) {
            view.hideFloating(false)
            view.initRequest()
            firebaseDB.collection(RECORDS_DATA)
                    .document(record.recordId!!)
                    .set(record)
                    .addOnSuccessListener {
                        view.finishRequest()
                        getRecords(record.generatorId)
                    }
                    .addOnFailureListener {
                        view.finishRequest()
                        view.showErrorSavingRecord()
                    }
        }
    }

    /**
     * Writes the record in place and reloads the current generator's records on both success and
     * failure, so the list shows whatever the server now holds. Unlike editRecord, it does not
     * hide the floating button first.
     */
    private fun stopRecord(record: Record) {
        if (user != null) {
            view.initRequest()
            firebaseDB.collection(RECORDS_DATA)
                    .document(record.recordId!!)
                    .set(record)
                    .addOnSuccessListener {
                        view.finishRequest()
                        getRecords(getCurrentGenerator()?.generatorId)
                    }
                    .addOnFailureListener {
                        view.finishRequest()
                        getRecords(getCurrentGenerator()?.generatorId)
                    }
        }
    }

    fun createGenerator() {
        if (generators.size <= prefUtils.userData!!.generatorsLimit)
            view.launchCreateGenerator()
        else
            view.showLimitReached()
    }

    fun editGenerator(generator: Generator) {
        view.launchEditGenerator(generator)
    }

    fun addOil(generator: Generator) {
        view.launchAddOil(generator)
    }

    fun addGasoline(generator: Generator) {
        view.launchAddGasoline(generator)
    }

    fun showGeneratorDetails() {
        // Asserts that a current generator exists, so details can only be requested after
        // generators have loaded.
        view.showDetailGenerator(getCurrentGenerator()!!, records, currentRecord)
    }

    private fun stopTimer() {
        timerHandler.removeCallbacks(timerUpdater)
    }

    private fun playTimer() {
        timerHandler.postDelayed(timerUpdater, 0)
    }

    /**
     * Returns the open record's start in epoch milliseconds, or -1 when there is none.
     * verifyPlayService and playPause test for -1.
     */
    private fun getCurrentTime(): Long {
        if (currentRecord != null) {
            if (currentRecord?.timeEnd == 0L)
                return currentRecord?.timeStart!!
        }
        return -1
    }

    fun launchSupport() {
        val userData = prefUtils.userData!!
        // Asserts that the signed-in user has an email.
        if (userData.emailCount <= LIMIT_OF_EMAILS) {
            val user = FirebaseAuth.getInstance().currentUser
            val email = user?.email
            view.launchSupport(email!!)
        }
    }

    /**
     * Flips the notification flag and saves it locally. When signed in, it writes the whole user
     * data object to the profile document keyed by its userEmail without waiting for the result,
     * then refreshes the view's switch. Nothing happens if no user data is cached.
     */
    fun updateNotifications() {
        prefUtils.userData?.apply {
            activeNotifications = !activeNotifications
            prefUtils.saveUserData(this)
            if (user != null) {
                firebaseDB.collection(USER_PROFILE)
                        .document(userEmail!!)
                        .set(this)
            }
            verifyUserNotifications()
        }
    }

    /**
     * Closes any open records of the generator by stamping the current time. Without waiting for
     * that query, it marks the generator inactive instead of removing its document, then refetches
     * the list on success, cancel or failure.
     */
    fun deleteGenerator(generator: Generator) {
        if (user != null) {
            firebaseDB.collection(RECORDS_DATA)
                    .whereEqualTo(GENERATOR_ID, generator.generatorId)
                    .get()
                    .addOnSuccessListener { documents ->
                        for (document in documents) {
                            val currentTime = Date().time
                            val record = document.toObject(Record::class.java)
                            record.recordId = document.id
                            if (record.timeEnd == 0L) {
                                record.timeEnd = currentTime
                                stopRecord(record)
                            }
                        }
                    }
            generator.active = false
            view.initRequest()
            firebaseDB.collection(GENERATORS_DATA)
                    .document(generator.generatorId!!)
                    .set(generator)
                    .addOnSuccessListener {
                        view.finishRequest()
                        fetchRegisters()
                    }
                    .addOnCanceledListener {
                        view.finishRequest()
                        fetchRegisters()
                    }
                    .addOnFailureListener {
                        view.finishRequest()
                        view.showToast(R.string.error_unknow)
                        fetchRegisters()
                    }
        }
    }

    /**
     * Soft-deletes the record by setting active to false, so the ACTIVE filter in getRecords skips
     * it. A record that is still running is closed first.
     */
    fun deleteRecord(record: Record) {
        record.active = false
        if (record.timeEnd == 0L)
            record.timeEnd = Date().time
        stopRecord(record)
    }

    private fun verifyUserNotifications() {
        prefUtils.userData?.apply {
            view.activeNotifications(activeNotifications)
        }
    }
}
