/*
 * Registers an oil entry for a generator received as a navigation argument. It wires the toolbar,
 * the liters field, the date field and the save button to a RegisterOilPresenter, and it
 * implements RegisterOilView to show progress, errors and the chosen date. The presenter is
 * created in onViewCreated and receives args.generator there. Picking a date leads straight into a
 * time picker, and both pickers are seeded from the presenter's calendar. On success the fragment
 * posts REGISTER_OIL_RESULT with success=true and pops the back stack, so the previous screen can
 * react.
 */
package com.dorronor.modules.registerOil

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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorronor.R
import com.dorronor.databinding.FragmentRegisterMaintenanceBinding
import com.dorronor.modules.base.BaseFragment
import com.dorronor.utils.data.MAX_LITERS
import com.dorronor.utils.dialog.showNumberPickerDialog
import java.util.Calendar

/**
 * Request key under which successRequest posts its result; a listener on the previous destination
 * must use the same key to receive it.
 */
const val REGISTER_OIL_RESULT = "register_oil_result"

class RegisterOilFragment : BaseFragment(), RegisterOilView, NumberPicker.OnValueChangeListener {

    private lateinit var presenter: RegisterOilPresenter
    private lateinit var binding: FragmentRegisterMaintenanceBinding

    //Declaracion de variables
    private val navController by lazy { findNavController() }
    /**
     * Arguments are read lazily on first access, so args.generator is only resolved in
     * onViewCreated.
     */
    private val args by navArgs<RegisterOilFragmentArgs>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the shared maintenance layout; the oil-specific title is applied later in init.
        val view = inflater.inflate(R.layout.fragment_register_maintenance, container, false)
        return initViews(view)
    }

    private fun initViews(view: View): View {
        binding = FragmentRegisterMaintenanceBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = RegisterOilPresenter(this)
        init()
        // Runs after init, so the listeners are already wired when the presenter starts.
        presenter.onCreate(args.generator)
    }

    private fun init() {
        binding.toolbar.title = getString(R.string.register_oil)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { navController.popBackStack() }
        // This fragment is the picker's listener, so chosen values arrive in onValueChange;
        // MAX_LITERS is passed to the dialog as its limit.
        binding.txtLiters.setOnClickListener { showNumberPickerDialog(requireContext(), getString(R.string.liters_of_oil), getString(R.string.liters_unit), this, MAX_LITERS) }
        binding.txtDate.setOnClickListener { showDatePickerDialog() }
        binding.btnSave.setOnClickListener { presenter.saveData() }
    }

    private fun showDatePickerDialog() {
        val c: Calendar = presenter.calendar
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        // DatePickerDialog reports zero-based months, as Calendar.MONTH does, so values pass
        // straight through; choosing March gives monthOfYear 2.
        val datePickerDialog = DatePickerDialog(requireContext(),
            { _, year, monthOfYear, dayOfMonth ->
                presenter.setDate(dayOfMonth, monthOfYear, year)
                // The time picker opens only after a date is confirmed, so cancelling the date
                // dialog leaves the time unchanged.
                showTimePicker()
            }, year, month, day)
        datePickerDialog.show()
    }

    private fun showTimePicker() {
        val c: Calendar = presenter.calendar
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)

        val timePickerDialog = TimePickerDialog(requireContext(),
            { _, hourOfDay, minute -> presenter.setTime(hourOfDay, minute) }, hour, minute, false)
        timePickerDialog.show()
    }

    /**
     * Receives each new value from the number picker, stores it in the presenter and mirrors it in
     * the liters field.
     */
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        presenter.setLiters(newVal)
        binding.txtLiters.setText(newVal.toString())
    }

    override fun setDate(value: String) {
        binding.txtDate.setText(value)
    }

    //Errores generales
    override fun initRequest() {
        baseActivity?.showProgress()
    }

    override fun finishRequest() {
        baseActivity?.dismissProgress()
    }

    override fun errorRequest() {
        baseActivity?.showToast(R.string.error_unknow)
    }

    override fun successRequest() {
        // The payload is the single key "success" set to true; failures post no result and only
        // show a toast.
        setFragmentResult(REGISTER_OIL_RESULT, bundleOf(Pair("success", true)))
        // Popping after posting the result lets the previous screen receive it when it becomes
        // active again.
        navController.popBackStack()
    }
}
