/*
 * Shows a detail dialog for one generator: its name, capacities, hours per tank, the liters of oil
 * and gasoline summed from its records, and its total running time. The constructor inflates the
 * layout, binds the views, builds the dialog and fills it through setData, so show() only has to
 * display it. When a current record exists, a Handler-driven runnable keeps adding the time since
 * that record started to the closed records' total and rewrites the time label. Every dismissal
 * runs onDismiss, which cancels that runnable, and each action button dismisses the dialog before
 * handing the generator to the listener.
 */
package com.dorronor.utils.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.dorronor.R
import com.dorronor.models.Generator
import com.dorronor.models.Record
import com.dorronor.utils.data.MILLISECONDS
import com.dorronor.utils.data.getHoursAndMinutesGivenMilliseconds
import com.dorronor.utils.data.getMilliseconds
import com.dorronor.utils.enums.RecordType
import java.util.ArrayList
import java.util.Date

class DetailGeneratorDialog(private var context: Context, private var generator: Generator,
                            private var records: ArrayList<Record>, private var currentRecord: Record?,
                            private val listener: OnDetailDialogActions): DialogInterface.OnDismissListener{

    /**
     * Bound to the Looper of the thread that builds the dialog, so construction must happen on a
     * thread with a Looper, normally the main thread, where the runnable later touches views.
     */
    private val timerHandler = Handler()

    /**
     * Reschedules itself before updating, so it keeps running until stopTimer removes it. The
     * shown time is the closed records' total plus the span from the current record's start to
     * now; e.g. 2 h of closed records and a run started 15 min ago show 2 h 15 min.
     */
    private val timerUpdater = object : Runnable {
        override fun run() {
            timerHandler.postDelayed(this, MILLISECONDS)
            val currentTime = Date().time
            val time = getCurrentTime()
            average.text = context.getString(R.string.hours_approximated,
                            getHoursAndMinutesGivenMilliseconds(getMillisecondsLong() + getMilliseconds(time, currentTime)))
        }
    }

    private val txtName: TextView
    private val txtCapacityOfGenerator: TextView
    private val txtCapacityOfGasoline: TextView
    private val txtHours: TextView
    /**
     * Referenced by timerUpdater before init assigns it, which works because the runnable is first
     * posted from setData after all views are bound.
     */
    private lateinit var average: TextView
    private lateinit var average_oil: TextView
    private lateinit var average_gasoline: TextView

    private val btnEdit: Button
    private val btnStop: Button
    private val btnGasoline: Button
    private val btnOil: Button

    private var dialog: Dialog

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_detail_generator, null)
        txtName = view.findViewById<TextView>(R.id.txt_generator_name)
        txtCapacityOfGenerator = view.findViewById<TextView>(R.id.txt_generator_capacity)
        txtCapacityOfGasoline = view.findViewById<TextView>(R.id.txt_generator_gasoline)
        txtHours = view.findViewById<TextView>(R.id.txt_generator_hours)
        average = view.findViewById<TextView>(R.id.average)
        average_oil = view.findViewById<TextView>(R.id.average_oil)
        average_gasoline = view.findViewById<TextView>(R.id.average_gasoline)

        btnEdit = view.findViewById<Button>(R.id.btn_edit)
        btnStop = view.findViewById<Button>(R.id.btn_stop)

        btnGasoline = view.findViewById<Button>(R.id.btn_add_gasoline)
        btnOil = view.findViewById<Button>(R.id.btn_add_oil)

        dialog = Dialog(context, R.style.DialogTranslucent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        // Sends every dismissal, including button clicks and back press, to onDismiss so the timer
        // does not outlive the dialog.
        dialog.setOnDismissListener(this)
        dialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        setData()
    }


    private fun setData() {
        txtName.text = generator.name
        // Unit 0 selects milliliters, 2 selects gallons, and any other value, including 1, selects
        // liters.
        when(generator.unit) {
            0 -> {
                txtCapacityOfGasoline.text = context.getString(R.string.milliliters_approximated, generator.gasolineCapacity.toString())
            }
            2 -> {
                txtCapacityOfGasoline.text = context.getString(R.string.gallons_approximated, generator.gasolineCapacity.toString())
            }
            else -> {
                txtCapacityOfGasoline.text = context.getString(R.string.liters_approximated, generator.gasolineCapacity.toString())
            }
        }
        txtCapacityOfGenerator.text = context.getString(R.string.generator_format, generator.generatorCapacity.toString())
        txtHours.text = context.getString(R.string.hours_format, generator.hoursPerTank.toString())
        // The oil and gasoline totals use the liters string whatever the generator's unit.
        average_oil.text = context.getString(R.string.liters_approximated, getOilLong().toString())
        average_gasoline.text = context.getString(R.string.liters_approximated, getGasolineLong().toString())

        // With no current record the time is drawn once and the stop button is hidden; otherwise
        // the timer draws it, with its first run posted at zero delay.
        if (currentRecord == null) {
            btnStop.visibility = View.INVISIBLE
            average.text = context.getString(R.string.hours_approximated, getHoursAndMinutesGivenMilliseconds(getMillisecondsLong()))
        } else {
            btnStop.visibility = View.VISIBLE

            playTimer()
        }

        // Each button dismisses first, which stops the timer through onDismiss, and only then
        // calls the listener.
        btnEdit.setOnClickListener {
            dialog.dismiss()
            listener.onEdit(generator)
        }

        btnGasoline.setOnClickListener {
            dialog.dismiss()
            listener.onAddGasoline(generator)
        }

        btnOil.setOnClickListener {
            dialog.dismiss()
            listener.onAddOil(generator)
        }

        btnStop.setOnClickListener {
            // Checked again here although the button is hidden when currentRecord is null.
            if (currentRecord != null) {
                dialog.dismiss()
                listener.onCancelStopRunning(generator)
            }
        }
    }

    fun show() {
        dialog.show()
    }

    /**
     * Records with timeEnd 0 are still open and are skipped. An empty list gives 0.
     */
    private fun getMillisecondsLong() : Long {
        var milliseconds = 0L
        for (record in records) {
            if (record.timeEnd != 0L) {
                milliseconds += getMilliseconds(record.timeStart, record.timeEnd)
            }
        }
        return milliseconds
    }

    /**
     * Sums liters of gasoline records only; gasoline records of 5 and 3 liters plus an oil record
     * give 8.
     */
    private fun getGasolineLong() : Long {
        var gasoline = 0L
        for (record in records) {
            if (record.recordType == RecordType.GASOLINE_RECORD.value) {
                gasoline += record.liters
            }
        }
        return gasoline
    }

    /**
     * Same sum as getGasolineLong, restricted to oil records.
     */
    private fun getOilLong() : Long {
        var oil = 0L
        for (record in records) {
            if (record.recordType == RecordType.OIL_RECORD.value) {
                oil += record.liters
            }
        }
        return oil
    }

    /**
     * Start time of the current record while it is still open (timeEnd 0), otherwise -1.
     */
    private fun getCurrentTime(): Long {
        if (currentRecord != null && currentRecord?.timeEnd == 0L) {
            return currentRecord?.timeStart!!
        }
        return -1
    }


    private fun stopTimer() {
        timerHandler.removeCallbacks(timerUpdater)
    }

    /**
     * Starts refreshing the running time shown in the dialog every second.
     */
    private fun playTimer() {
        timerHandler.postDelayed(timerUpdater, 0)
    }

    /**
     * Removes pending posts of timerUpdater, so it stops rescheduling itself.
     */
    override fun onDismiss(p0: DialogInterface?) {
        stopTimer()
    }

    /**
     * Callbacks fired after the dialog has been dismissed, each given the generator being shown.
     */
    interface OnDetailDialogActions {
        fun onEdit(generator: Generator)
        fun onCancelStopRunning(generator: Generator)
        fun onAddGasoline(generator: Generator)
        fun onAddOil(generator: Generator)
    }
}
