/*
 * Drives a generator registration form. onCreate takes an optional Generator, fills the view from
 * it and reads the signed-in Firebase user. saveData checks the four text fields, builds a
 * Generator and writes it to the Firestore GENERATORS_DATA collection. Whether a Generator was
 * passed in decides between overwriting its document and adding a new one. Two selection indexes,
 * condition and unit, are kept between dialog choices and copied into the saved record.
 */
package com.dorronor.modules.register

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.dorronor.R
import com.dorronor.models.Generator
import com.dorronor.utils.data.GENERATORS_DATA

class RegisterPresenter(
    private val context: Context, private val view: RegisterView
) {
    private val firebaseDB = FirebaseFirestore.getInstance()
    private var user: FirebaseUser? = null
    /**
     * 0 means a new generator and any other value means used; it is saved as newGenerator =
     * selection == 0.
     */
    private var selection = 0
    /**
     * Unit index: 0 is milliliters, 1 liters and 2 gallons; it starts at liters.
     */
    private var selectionUnit = 1
    /**
     * When not null, the form edits this generator and saveData overwrites its document.
     */
    private var generatorIntent: Generator? = null

    fun onCreate(data: Generator?) {
        data?.let {
            generatorIntent = it
        }
        setData()
        user = FirebaseAuth.getInstance().currentUser
    }

    private fun setData() {
        generatorIntent?.let {
            val isNew = it.newGenerator ?: false
            // A null newGenerator counts as used, which is option 1.
            performConditionSelection(if (isNew) 0 else 1)

            performUnitSelection(it.unit)

            view.setName(it.name ?: "")
            view.setCapacityGenerator(it.generatorCapacity?.toString() ?: "")

            view.setCapacityGasoline(it.gasolineCapacity?.toString() ?: "")

            view.setHours(it.hoursPerTank?.toString() ?: "")

            view.setEditToolbar()
        }
    }

    fun saveData(name: String, capacityGasoline: String, capacityGenerator: String, hours: String) {
        // An empty field stops the save, and finishRequest runs before the missing-data message is
        // shown.
        if (capacityGasoline.isEmpty() || capacityGenerator.isEmpty() || name.isEmpty() || hours.isEmpty()) {
            view.finishRequest()
            view.showMissingData()
            return
        }

        // With no signed-in user the method returns without telling the view.
        if (user == null) {
            return
        }
        view.initRequest()

        // toLong throws on text such as "12.5" or "", and the catch below turns that into the
        // generic error.
        try {
            val gen = Generator()
            gen.name = name
            gen.generatorCapacity = capacityGenerator.toLong()
            gen.gasolineCapacity = capacityGasoline.toLong()
            gen.hoursPerTank = hours.toLong()
            gen.userEmail = user?.email
            gen.newGenerator = selection == 0
            gen.unit = selectionUnit
            generatorIntent?.let { intent ->
                val genRef = firebaseDB.collection(GENERATORS_DATA)

                // The edited generator's id picks the document, and set replaces its whole content
                // with gen.
                val docRef = genRef.document(intent.generatorId!!)
                docRef.set(gen)
                    .addOnSuccessListener {
                        view.finishRequest()
                        view.openHome()
                    }
                    .addOnFailureListener {
                        view.finishRequest()
                        view.errorRequest(R.string.error_unknow)
                    }

            } ?: run {
                // add creates a new document with an id that Firestore generates.
                firebaseDB.collection(GENERATORS_DATA).add(gen)
                    .addOnSuccessListener {
                        view.finishRequest()
                        view.openHome()
                    }
                    .addOnFailureListener {
                        view.finishRequest()
                        view.errorRequest(R.string.error_unknow)
                    }
            }
        } catch (e: Exception) {
            view.finishRequest()
            view.errorRequest(R.string.error_unknow)
        }
    }

    fun performConditionSelection(option: Int) {
        selection = option
        if (option == 0) {
            view.setTextConditions(context.getString(R.string.new_generator_conditions))
        } else {
            view.setTextConditions(context.getString(R.string.used_generator))
        }
    }

    fun performUnitSelection(option: Int) {
        selectionUnit = option
        // Options outside 0..2 are still stored in selectionUnit but leave the unit text
        // unchanged.
        when (option) {
            0 -> {
                view.setTextUnits("/" + context.getString(R.string.unit_milliliters))
            }
            1 -> {
                view.setTextUnits("/" + context.getString(R.string.unit_liters))
            }
            2 -> {
                view.setTextUnits("/" + context.getString(R.string.unit_gallon))
            }
        }

    }

    fun showChoiceDialogNew() {
        // Passes the current index so the dialog can show it as already chosen.
        view.showChoiceDialogNew(selection)
    }

    fun showChoiceDialogUnit() {
        view.showChoiceUnitDialogNew(selectionUnit)
    }
}
