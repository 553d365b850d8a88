/*
 * Shows a support form whose send button passes the typed text to a SupportPresenter, then reacts
 * to the presenter through the SupportView callbacks. The presenter is created in onViewCreated
 * and given the email from the navigation arguments before any click can reach it. initRequest
 * shows progress, and both outcomes dismiss it; a success also pops the back stack.
 */
package com.dorronor.modules.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorronor.R
import com.dorronor.databinding.FragmentSupportBinding
import com.dorronor.modules.base.BaseFragment

class SupportFragment : BaseFragment(), SupportView {

    private lateinit var binding: FragmentSupportBinding

    private lateinit var presenter: SupportPresenter

    private val navController by lazy { findNavController() }

    private val args: SupportFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_support, container, false)
        return initViews(view)
    }

    private fun initViews(view: View): View {
        // binding must be set here, because init() reads it in onViewCreated, which runs after
        // onCreateView returns.
        binding = FragmentSupportBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = SupportPresenter(this)
        // This must run before any sendEmail call, since sendEmail dereferences the stored email
        // with !!.
        presenter.onCreate(args.email)
        init()
    }

    private fun init() {
        binding.btnSend.setOnClickListener {
            presenter.sendEmail(binding.edtContent.text.toString())
        }

        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }
    }

    override fun initRequest() {
        // The ?. call is skipped while baseActivity is null.
        baseActivity?.showProgress()
    }

    override fun errorSending() {
        baseActivity?.dismissProgress()
    }

    override fun sendSuccess() {
        baseActivity?.dismissProgress()
        // After success the screen closes, just as the toolbar back arrow does.
        navController.popBackStack()
    }

    override fun showFillFields(resId: Int) {
        baseActivity?.showToast(resId)
    }

}
