/*
 * Records a gasoline entry for a generator. It inflates the maintenance layout, passes the
 * generator from the navigation arguments to RegisterGasolinePresenter, and forwards liters, date
 * and time choices to it. Picking a date leads straight into picking a time, and both dialogs
 * start from the presenter's calendar. The presenter calls back through RegisterGasolineView to
 * show the date, toggle the activity's progress indicator and report errors. On success the
 * fragment publishes a result under REGISTER_GASOLINE_RESULT and goes back.
 */
package com.dorronor.modules.registerGasoline

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorronor.R
import com.dorronor.databinding.FragmentRegisterMaintenanceBinding
import com.dorronor.modules.base.BaseFragment
import com.dorronor.utils.data.MAX_LITERS
import com.dorronor.utils.dialog.showNumberPickerDialog
import java.util.Calendar

/**
 * Fragment result key; its bundle carries "success" set to true.
 */
const val REGISTER_GASOLINE_RESULT = "register_gasoline_result"

class RegisterGasolineFragment : BaseFragment(), RegisterGasolineView, NumberPicker.OnValueChangeListener {

    private lateinit var presenter: RegisterGasolinePresenter
    private lateinit var binding: FragmentRegisterMaintenanceBinding
    /**
     * Lazy, so findNavController runs only on first use, after the view is attached.
     */
    private val navController: NavController by lazy { findNavController() }

    private val args: RegisterGasolineFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_register_maintenance, container, false)
            .initViews()
    }

    private fun View.initViews(): View {
        binding = FragmentRegisterMaintenanceBinding.bind(this)
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter must exist before onCreate gives it the generator argument; init only
        // registers click listeners, which read presenter when tapped.
        presenter = RegisterGasolinePresenter(this)
        init()
        presenter.onCreate(args.generator)
    }

    private fun init() {
        binding.toolbar.apply {
            title = getString(R.string.register_gasoline)
            navigationIcon =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                navController.popBackStack()
            }
        }

        binding.txtLiters.setOnClickListener {
            // The fragment itself is passed as the value-change listener, so each change in the
            // picker reaches onValueChange; MAX_LITERS is passed through to the dialog.
            showNumberPickerDialog(
                requireContext(),
                getString(R.string.liters_of_gasoline),
                getString(R.string.liters_unit),
                this,
                MAX_LITERS
            )
        }

        binding.txtDate.setOnClickListener {
            showDatePickerDialog()
        }

        binding.btnSave.setOnClickListener {
            presenter.saveData()
        }
    }

    private fun showDatePickerDialog() {
        // Calendar.MONTH and DatePickerDialog both count months from zero, so March is 2 in both
        // and selectedMonth needs no shift.
        val calendar = presenter.calendar
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { view, selectedYear, selectedMonth, selectedDay ->
                presenter.setDate(selectedDay, selectedMonth, selectedYear)
                // The time dialog opens right after a date is chosen, so one tap on the field sets
                // both.
                showTimePicker()
            },
            year, month, day
        )

        datePickerDialog.show()
    }

    private fun showTimePicker() {
        val calendar = presenter.calendar
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        // false gives a 12-hour display with AM/PM, but the callback still reports the hour as
        // 0–23, for example 15 for 3 PM.
        val timePickerDialog = TimePickerDialog(
            requireContext(),
            { view, hour, minute ->
                presenter.setTime(hour, minute)
            },
            hour, minute, false
        )

        timePickerDialog.show()
    }


    override fun setDate(value: String) {
        binding.txtDate.setText(value)
    }

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        // Every value the picker passes through is stored, not only the last one.
        presenter.setLiters(newVal)
        binding.txtLiters.setText("$newVal")
    }

    override fun initRequest() {
        // When baseActivity is null the call does nothing and no progress is shown.
        baseActivity?.showProgress()
    }

    override fun finishRequest() {
        baseActivity?.dismissProgress()
    }

    override fun errorRequest() {
        baseActivity?.showToast(R.string.error_unknow)
    }

    override fun successRequest() {
        // The result is set before popping so the previous screen receives it when it resumes.
        setFragmentResult(REGISTER_GASOLINE_RESULT, bundleOf("success" to true))
        navController.popBackStack()
    }
}
