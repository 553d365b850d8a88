/*
 * Splash screen that hides the login button and lets SplashPresenter choose the next step. The
 * presenter answers through SplashView callbacks: go home, reveal the login button, start the
 * FirebaseUI sign-in flow, or show a dialog about an inactive account, an inactive app or an
 * update. The presenter is created in onViewCreated, so nothing can reach it before then. Sign-in
 * results come back through onActivityResult and are passed to the presenter. The fragment itself
 * is the listener for the support button of the inactive-account dialog.
 */
package com.dorronor.modules.splash

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.firebase.ui.auth.AuthUI
import com.dorronor.R
import com.dorronor.databinding.FragmentSplashBinding
import com.dorronor.modules.base.BaseFragment
import com.dorronor.utils.data.REQUEST_CODE_LOGIN
import com.dorronor.utils.launchPlayStore
import com.dorronor.utils.dialog.showChoiceDialog
import com.dorronor.utils.dialog.showSimpleDialog
import com.dorronor.utils.notifications.cancelNotification

class SplashFragment : BaseFragment(), SplashView, DialogInterface.OnClickListener {
    /**
     * Lazy, so findNavController runs only on first navigation, once the fragment is attached to
     * its host.
     */
    private val navController: NavController by lazy { this.findNavController() }

    private lateinit var binding: FragmentSplashBinding
    private lateinit var presenter: SplashPresenter

    private lateinit var show: Animation
    private lateinit var hide: Animation

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_splash, container, false)
        return initViews(view)
    }

    private fun initViews(view: View?): View {

        // inflate with attachToRoot false returns the inflated root, so the !! holds on the path
        // from onCreateView.
        binding = FragmentSplashBinding.bind(view!!)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = SplashPresenter(this)
        presenter.onCreate()
        init()
    }

    private fun init() = binding.apply {
        show = AnimationUtils.loadAnimation(requireContext(), R.anim.show_btn)
        hide = AnimationUtils.loadAnimation(requireContext(), R.anim.hide_btn)
        // The button container starts with the hide animation, and showLoginBtn later plays show
        // to reveal it.
        contentBtn.startAnimation(hide)
        btnInit.setOnClickListener {
            presenter.onLoginClicked()
        }
        // After setOnClickListener, which makes the button clickable again.
        btnInit.isClickable = false
    }

    override fun openHome() {
        // Without a base activity, neither the service reset nor the navigation to home happens.
        baseActivity?.let {
            it.resetService()
            navController.navigate(SplashFragmentDirections.splashToHome())
        }
    }

    override fun launchFirebaseLogin(){
        // Sign-in offers the email and Google providers.
        val providers = arrayListOf(
            AuthUI.IdpConfig.EmailBuilder().build(),
            AuthUI.IdpConfig.GoogleBuilder().build())

        // The same string resource is used for both the terms and the privacy URL. The result
        // returns to onActivityResult tagged with RC_SIGN_IN.
        startActivityForResult(
            AuthUI.getInstance().createSignInIntentBuilder()
                .setIsSmartLockEnabled(true)
                .setTosAndPrivacyPolicyUrls(
                    getString(R.string.terms_and_conditions_url),
                    getString(R.string.terms_and_conditions_url)
                )
                .setAvailableProviders(providers)
                .setLogo(R.drawable.image_round)
                .setTheme(R.style.GreenTheme)
                .build(),
            RC_SIGN_IN
        )
    }

    override fun showLoginBtn() {
        // Clears the notification before the login button is revealed.
        requireContext().cancelNotification()
        binding.apply {
            contentBtn.startAnimation(show)
            // Makes the button clickable again after init turned that off, so taps work only once
            // the button is shown.
            btnInit.isClickable = true
        }
    }

    companion object {
        private val RC_SIGN_IN = REQUEST_CODE_LOGIN
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded whatever its request code, so the presenter must pick out the
        // login result.
        presenter.processResult(requestCode, resultCode, data)
    }

    override fun errorFirebaseLogin() {
        baseActivity?.showToast(R.string.error_login)
    }

    override fun showLoading() {
        binding.progressbar.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        // INVISIBLE hides the progress bar but keeps its space in the layout.
        binding.progressbar.visibility = View.INVISIBLE
    }

    override fun errorUnknow() {
        baseActivity?.showToast(R.string.error_unknow)
    }

    override fun showMessageAccountInactive(email: String) {
        // The support button uses this fragment's onClick, which goes to the support screen. The
        // logout button signs out through the presenter.
        showChoiceDialog(requireContext(),
            R.string.account_inactive_title,
            getString(R.string.account_inactive, email),
            R.string.support,
            this,
            R.string.logout,
            { _, _ ->
                presenter.logOut(requireContext())
            })
    }

    override fun showMessageInactive(email: String) {
        // Unlike showMessageAccountInactive, this dialog offers only logout, with no path to
        // support.
        showChoiceDialog(requireContext(),
            R.string.account_inactive_title,
            getString(R.string.account_inactive, email),
            R.string.logout,
            { _, _ ->
                presenter.logOut(requireContext())
            })
    }

    /**
     * The button index is ignored, because this listener is registered only for the support
     * button. saveLimit runs before navigating, and a null email is passed as an empty string.
     */
    override fun onClick(dialog: DialogInterface, p1: Int) {
        presenter.saveLimit()
        navController.navigate(SplashFragmentDirections.splashToSupport(presenter.userEmail.orEmpty()))
    }

    override fun showUpdateApp() {
        // The update button opens the Play Store listing through launchPlayStore.
        showChoiceDialog(requireContext(),
            R.string.update_available,
            getString(R.string.a_new_version_available),
            R.string.update,
            { _, _ ->
                requireContext().launchPlayStore()
            })
    }

    override fun showUpAppInactive() {
        // A simple dialog with no action, so the user stays on the splash screen.
        showSimpleDialog(requireContext(), R.string.title_app_inactive, R.string.app_inactive)
    }
}
