/*
 * Shows a form for entering or editing a generator and hands every decision to RegisterPresenter,
 * which answers through the RegisterView callbacks that fill fields, set titles and show progress
 * or errors. The layout is bound in onCreateView, and the presenter is built in onViewCreated, so
 * the binding exists before any presenter callback. Clicks either open helper dialogs or forward
 * raw field text and selected list indexes to the presenter. The fragment listens to the hours
 * picker and the conditions dialog itself, while the units dialog has its own inline listener. A
 * successful save publishes a fragment result and pops back.
 */
package com.dorronor.modules.register

import android.app.AlertDialog
import android.content.DialogInterface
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
import com.dorronor.databinding.FragmentRegisterGeneratorBinding
import com.dorronor.modules.base.BaseFragment
import com.dorronor.utils.data.MAX_HOURS
import com.dorronor.utils.dialog.showChoiceDialog
import com.dorronor.utils.dialog.showChoiceUnitDialog
import com.dorronor.utils.dialog.showNumberPickerDialog
import com.dorronor.utils.dialog.showSimpleDialog

/**
 * Key under which openHome publishes its result; the destination below must listen with this same
 * key to receive it.
 */
const val REGISTER_GENERATOR_RESULT = "register_generator_result"

class RegisterFragment : BaseFragment(), RegisterView, NumberPicker.OnValueChangeListener,
    DialogInterface.OnClickListener {

    /**
     * Assigned in initViews during onCreateView; every setter below assumes it is already set.
     */
    private lateinit var binding: FragmentRegisterGeneratorBinding
    private lateinit var presenter: RegisterPresenter
    /**
     * Lazy, so the lookup runs on first use, once the fragment is attached to a navigation host.
     */
    private val navController by lazy { findNavController() }
    private val args: RegisterFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_register_generator, container, false)
        return initViews(view)
    }

    private fun initViews(view: View): View {
        binding = FragmentRegisterGeneratorBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = RegisterPresenter(requireContext(), this)
        // The navigation argument may be null, and it goes to the presenter unchanged.
        presenter.onCreate(args.generator)

        binding.toolbar.run {
            navigationIcon = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_arrow_back
            )
            setNavigationOnClickListener { navController.popBackStack() }
        }

        binding.btnSave.setOnClickListener {
            // Field text is passed unparsed and in the order name, gasoline, watts, hours, so it
            // must match the presenter's parameter order.
            presenter.saveData(
                binding.edtName.text.toString(),
                binding.edtGasoline.text.toString(),
                binding.edtWatts.text.toString(),
                binding.edtHours.text.toString()
            )
        }

        binding.btnInfo.setOnClickListener {
            showSimpleDialog(
                requireContext(),
                getString(R.string.hours_of_usage),
                getString(R.string.hours_of_usage_content)
            )
        }

        binding.btnConditions.setOnClickListener { presenter.showChoiceDialogNew() }

        binding.edtHours.setOnClickListener {
            // Passing this makes onValueChange receive picker changes, and MAX_HOURS is handed on
            // as the dialog's limit argument.
            showNumberPickerDialog(
                requireContext(),
                getString(R.string.hours_per_tank),
                getString(R.string.hours_unit),
                this,
                MAX_HOURS
            )
        }

        binding.txtUnitDropDown.setOnClickListener { presenter.showChoiceDialogUnit() }
    }

    override fun showMissingData() {
        baseActivity?.showToast(R.string.fill_up_fields)
    }

    override fun openHome() {
        // The result is set before popping, so the previous destination can read it as it returns
        // to the foreground.
        setFragmentResult(REGISTER_GENERATOR_RESULT, bundleOf("success" to true))
        navController.popBackStack()
    }

    override fun setEditToolbar() {
        binding.toolbar.title = getString(R.string.edit_generator)
    }

    /**
     * Runs on each picker change, so the hours field tracks the picker live, for example showing 5
     * after a scroll from 3 to 5.
     */
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        binding.edtHours.setText(newVal.toString())
    }

    override fun initRequest() {
        baseActivity?.showProgress()
    }

    override fun finishRequest() {
        baseActivity?.dismissProgress()
    }

    override fun errorRequest(resId: Int) {
        baseActivity?.showToast(resId)
    }

    /**
     * Serves only the conditions dialog opened by showChoiceDialogNew. It casts to AlertDialog to
     * read the checked row index, which the presenter then maps to a condition.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        presenter.performConditionSelection((dialog as AlertDialog).listView.checkedItemPosition)
    }

    override fun setTextConditions(text: String) {
        binding.txtConditions.setText(text)
    }

    override fun setName(text: String) {
        binding.edtName.setText(text)
    }

    override fun setCapacityGenerator(text: String) {
        binding.edtWatts.setText(text)
    }

    override fun setCapacityGasoline(text: String) {
        binding.edtGasoline.setText(text)
    }

    override fun setHours(text: String) {
        binding.edtHours.setText(text)
    }

    override fun showChoiceDialogNew(itemSelected: Int) {
        showChoiceDialog(itemSelected, requireContext(), this)
    }

    override fun showChoiceUnitDialogNew(itemSelected: Int) {
        // Unit choices use their own lambda instead of onClick, so the two dialogs reach different
        // presenter methods while reading the checked index the same way.
        showChoiceUnitDialog(itemSelected, requireContext()) { di, _ ->
            di?.dismiss()
            presenter.performUnitSelection((di as AlertDialog).listView.checkedItemPosition)
        }
    }

    override fun setTextUnits(text: String) {
        binding.txtUnitDropDown.setText(text)
    }
}
