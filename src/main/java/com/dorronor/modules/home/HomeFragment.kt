/*
 * Home screen for the generator tracker, acting as the view that HomePresenter drives: the
 * presenter calls the HomeView methods here to fill the generator and record lists, switch the
 * play/stop button, show the timer and open dialogs. Clicks from the drawer, toolbar, lists and
 * detail dialog go back to the presenter as plain calls. Navigation to the register, gasoline,
 * oil, support and splash screens goes through the lazily found NavController. Before each
 * register screen opens, a fragment-result listener is set so that a successful save resets the
 * presenter's counter and shows an interstitial. The binding must exist before init, and init must
 * run before presenter.onCreate, because the adapters and animations are created there.
 */
package com.dorronor.modules.home

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.firebase.ui.auth.AuthUI
import com.dorronor.R
import com.dorronor.databinding.FragmentHomeBinding
import com.dorronor.models.Generator
import com.dorronor.models.Record
import com.dorronor.modules.base.BaseFragment
import com.dorronor.modules.home.adapter.AdapterGenerators
import com.dorronor.modules.home.adapter.AdapterRecords
import com.dorronor.modules.register.REGISTER_GENERATOR_RESULT
import com.dorronor.modules.registerGasoline.REGISTER_GASOLINE_RESULT
import com.dorronor.modules.registerOil.REGISTER_OIL_RESULT
import com.dorronor.utils.animation.animateTextView
import com.dorronor.utils.animation.animateView
import com.dorronor.utils.dialog.DetailGeneratorDialog
import com.dorronor.utils.dialog.showChoiceDialog
import com.dorronor.utils.dialog.showSimpleDialog
import com.dorronor.utils.launchPlayStore

/**
 * Also acts as the click listener for the logout dialog, so onClick here always leads to
 * presenter.deleteData.
 */
class HomeFragment : BaseFragment(),
        HomeView,
        AdapterGenerators.OnGeneratorActions,
        DialogInterface.OnClickListener,
        AdapterRecords.OnRecordActions,
        DetailGeneratorDialog.OnDetailDialogActions {

    /**
     * Assigned in initViews during onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeBinding
    /**
     * Created in onViewCreated with this fragment as its view; the click lambdas in init read it
     * only when a click happens.
     */
    private lateinit var presenter: HomePresenter
    /**
     * Loaded once in init and reused on every show or hide of contentBtnPlayPause.
     */
    private lateinit var show: Animation
    private lateinit var hide: Animation
    private lateinit var hideImmediately: Animation
    /**
     * Both adapters start with empty lists and are filled only through updateRecordList and
     * upDateGeneratorList.
     */
    private lateinit var adapterRecords: AdapterRecords
    private lateinit var adapterGenerators: AdapterGenerators

    /**
     * Lazy, so findNavController runs on first navigation, when the fragment is already attached
     * to its host.
     */
    private val navController: NavController by lazy { findNavController() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_home, container, false).initViews()

    /**
     * Returns the same view it binds, so onCreateView can inflate and bind in one expression.
     */
    private fun View.initViews(): View {
        binding = FragmentHomeBinding.bind(this)
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = HomePresenter(this)
        // Back closes the drawer first, otherwise finishes the activity
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // Registered with viewLifecycleOwner, so the callback is removed when this view is
            // destroyed and cannot read a stale binding.
            override fun handleOnBackPressed() {
                if (binding.navDrawer.isDrawerOpen(GravityCompat.START)) {
                    binding.navDrawer.closeDrawer(GravityCompat.START)
                } else {
                    activity?.finish()
                }
            }
        })
        // Runs before presenter.onCreate, so the adapters and animations already exist if the
        // presenter pushes data straight away.
        init()
        animateView(binding.iconArrow)
        animateTextView(binding.textIntro)
        presenter.onCreate()
        presenter.checkIfEmailVerified()
    }

    private fun init(): FragmentHomeBinding {
        show = AnimationUtils.loadAnimation(requireContext(), R.anim.show_floating)
        hide = AnimationUtils.loadAnimation(requireContext(), R.anim.hide_floating)
        hideImmediately = AnimationUtils.loadAnimation(requireContext(), R.anim.hide_floating_immediately)
        // The notifications button and the switch both call updateNotifications; the switch's
        // checked state is set afterwards by activeNotifications.
        binding.layoutMenuLateral.btnLogOut.setOnClickListener { presenter.logout() }
        binding.layoutMenuLateral.btnNotifications.setOnClickListener { presenter.updateNotifications() }
        binding.layoutMenuLateral.switchNotifications.setOnClickListener { presenter.updateNotifications() }
        binding.layoutMenuLateral.btnRate.setOnClickListener { requireContext().launchPlayStore() }
        binding.contentBtnPlayPause.setOnClickListener { presenter.playPause() }
        binding.layoutMenuLateral.btnAddGenerator.setOnClickListener { presenter.createGenerator() }
        binding.layoutMenuLateral.btnSupport.setOnClickListener { presenter.launchSupport() }
        binding.toolbar.setNavigationIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_menu))
        // The menu icon toggles the drawer: it opens it when closed and closes it when open.
        binding.toolbar.setNavigationOnClickListener {
            if (!binding.navDrawer.isDrawerOpen(GravityCompat.START)) {
                binding.navDrawer.openDrawer(GravityCompat.START)
            } else {
                binding.navDrawer.closeDrawer(GravityCompat.START);
            }
        }

        // Records are shown as a vertical list and generators as a horizontal row.
        adapterRecords = AdapterRecords(arrayListOf(), this)
        binding.rvList.adapter = adapterRecords
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())

        adapterGenerators = AdapterGenerators(requireContext(), arrayListOf(), this)
        binding.rvGenerators.adapter = adapterGenerators
        binding.rvGenerators.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        // Pull-to-refresh only asks the presenter; the spinner stops when hideSwipeLoading or
        // finishRequest is called.
        binding.swipeToRefresh.setOnRefreshListener { presenter.refreshRecords() }

        return binding
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun updateRecordList(records: List<Record>) {
        adapterRecords.updateList(records)
    }

    /**
     * The spinner and touchView stay up until navigation or the cancel or failure path dismisses
     * progress.
     */
    override fun launchSplash() {
        // On success the service is reset before navigating to the splash screen; the progress is
        // not dismissed on that path.
        initRequest()
        AuthUI.getInstance().signOut(requireContext())
                .addOnSuccessListener {
                    baseActivity?.resetService()
                    navController.navigate(HomeFragmentDirections.homeToSplash())
                }
                .addOnCanceledListener {
                    baseActivity?.dismissProgress()
                    baseActivity?.showToast(R.string.error_unknow)
                }
                .addOnFailureListener {
                    baseActivity?.dismissProgress()
                    baseActivity?.showToast(R.string.error_unknow)
                }
    }

    override fun showTimer() {
        binding.contentTimer.visibility = View.VISIBLE
    }

    override fun hideTimer() {
        binding.contentTimer.visibility = View.GONE
    }

    override fun updateTimer(time: String) {
        binding.txtTimer.text = time
    }

    /**
     * setUpPlay and setUpStop each show one icon and hide the other: play on green, pause on red.
     */
    override fun setUpPlay() {
        binding.btnPlay.visibility = View.VISIBLE
        binding.btnPause.visibility = View.GONE
        binding.contentBtnPlayPause.setBackgroundResource(R.drawable.circle_green)
    }

    override fun setUpStop() {
        binding.btnPause.visibility = View.VISIBLE
        binding.btnPlay.visibility = View.GONE
        binding.contentBtnPlayPause.setBackgroundResource(R.drawable.circle_red)
    }

    /**
     * Showing and cancelling the notification both restart the service through resetService, with
     * no other difference.
     */
    override fun showNotificationView() {
        baseActivity?.resetService()
    }

    override fun cancelNotificationView() {
        baseActivity?.resetService()
    }

    override fun launchCreateGenerator() {
        // Set before navigating so the register screen's result reaches this listener; a result
        // with success true resets the counter and shows an interstitial, and false does nothing.
        setFragmentResultListener(REGISTER_GENERATOR_RESULT) { _, result ->
            if (result["success"] as Boolean) {
                presenter.resetCounter()
                mainActivity?.showInterstitial()
            }
        }
        navController.navigate(HomeFragmentDirections.homeToRegister(null))
    }

    override fun updateUserInfo(fullName: String, email: String) {
        binding.layoutMenuLateral.txtUserName.text = fullName
        binding.layoutMenuLateral.txtEmail.text = email
    }

    override fun initRequest() {
        // initRequest and finishRequest switch touchView and the refresh spinner together, both
        // shown or both hidden.
        binding.touchView.visibility = View.VISIBLE
        binding.swipeToRefresh.isRefreshing = true
    }

    override fun finishRequest() {
        binding.touchView.visibility = View.GONE
        binding.swipeToRefresh.isRefreshing = false
    }

    override fun upDateGeneratorList(generators: List<Generator>) {
        adapterGenerators.updateList(generators)
    }

    override fun onClickGenerator(generator: Generator) {
        presenter.changeGenerator(generator)
    }

    override fun onLongClickGenerator(generator: Generator) {
        presenter.confirmDeleteGenerator(generator)
    }

    override fun onClickAddGenerator() {
        presenter.createGenerator()
    }

    override fun showConfirmationDeleteGenerator(generator: Generator) {
        // The lambda ignores its dialog and which arguments and calls deleteGenerator for the
        // generator captured here.
        showChoiceDialog(requireContext(), R.string.delete_generator, R.string.confirm_delete_generator) { dialog, which ->
            presenter.deleteGenerator(generator)
        }
    }

    override fun showLimitReached() {
        showSimpleDialog(requireContext(), R.string.limit_reached, R.string.you_reach_limit)
    }

    override fun showErrorSavingRecord() {
        baseActivity?.showToast(R.string.error_unknow)
    }

    override fun showSwipeLoading() {
        binding.swipeToRefresh.isRefreshing = true
    }

    override fun hideSwipeLoading() {
        binding.swipeToRefresh.isRefreshing = false
    }

    override fun showFloating() {
        binding.contentBtnPlayPause.startAnimation(show)
    }

    override fun hideFloating(immediately: Boolean) {
        // true plays hideImmediately and false plays the normal hide animation, both on
        // contentBtnPlayPause.
        if (immediately) {
            binding.contentBtnPlayPause.startAnimation(hideImmediately)
        } else {
            binding.contentBtnPlayPause.startAnimation(hide)
        }
    }

    override fun showDetailGenerator(generator: Generator, records: java.util.ArrayList<Record>, currentRecord: Record?) {
        // Passing this as the action listener routes the dialog's edit, gasoline, oil and
        // cancel-running actions to the methods below.
        DetailGeneratorDialog(requireContext(), generator, records, currentRecord, this).show()
    }

    override fun onEdit(generator: Generator) {
        presenter.editGenerator(generator)
    }

    override fun onAddGasoline(generator: Generator) {
        presenter.addGasoline(generator)
    }

    override fun onAddOil(generator: Generator) {
        presenter.addOil(generator)
    }

    override fun onCancelStopRunning(generator: Generator) {
        // Cancelling a running generator from the detail dialog uses the same playPause toggle as
        // the floating button.
        presenter.playPause()
    }

    override fun showConfirmLogout() {
        // Closes the drawer before the logout confirmation, which uses this fragment's onClick.
        binding.navDrawer.closeDrawer(Gravity.LEFT)
        showChoiceDialog(requireContext(), R.string.log_out, R.string.confirm_log_out, this)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        presenter.deleteData()
    }

    override fun onClickRecord(record: Record) {
    }

    override fun activeNotifications(activeCheck: Boolean) {
        baseActivity?.resetService()
        binding.layoutMenuLateral.switchNotifications.isChecked = activeCheck
    }

    override fun deactivateToolbarIcon() {
        // Clearing the menu removes the home action; activateToolbarIcon inflates it again.
        binding.toolbar.menu.clear()
    }

    override fun activateToolbarIcon() {
        binding.toolbar.inflateMenu(R.menu.menu_home)
        // Only action_home triggers generator details, but the listener returns true, so every
        // item click counts as handled.
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_home) {
                presenter.showGeneratorDetails()
            }
            true
        }
    }

    override fun launchSupport(email: String) {
        // The support screen gets the email passed in by the presenter.
        navController.navigate(HomeFragmentDirections.homeToSupport(email))
    }

    override fun hideSupport() {
        binding.layoutMenuLateral.btnSupport.visibility = View.GONE
    }

    override fun activeAds(active: Boolean) {
        // activeBanner is inherited from BaseFragment; this only forwards the presenter's flag.
        activeBanner(active)
    }

    override fun onLongClickRecord(record: Record) {
        presenter.confirmDeleteRecord(record)
    }

    override fun showConfirmationDeleteRecord(record: Record) {
        // Like the generator case, the dialog's arguments are ignored and deleteRecord gets the
        // captured record.
        showChoiceDialog(requireContext(), R.string.delete_record, R.string.confirm_delete_record) { dialog, which ->
            presenter.deleteRecord(record)
        }
    }

    override fun launchEditGenerator(generator: Generator) {
        // Same result handling as launchCreateGenerator, but the register screen receives the
        // generator to edit.
        setFragmentResultListener(REGISTER_GENERATOR_RESULT) { _, result ->
            if (result["success"] as Boolean) {
                presenter.resetCounter()
                mainActivity?.showInterstitial()
            }
        }
        navController.navigate(HomeFragmentDirections.homeToRegister(generator))
    }

    override fun launchAddGasoline(generator: Generator) {
        // Listens on the gasoline result key; a success resets the counter and shows an
        // interstitial, as for the other register screens.
        setFragmentResultListener(REGISTER_GASOLINE_RESULT) { _, result ->
            if (result["success"] as Boolean) {
                presenter.resetCounter()
                mainActivity?.showInterstitial()
            }
        }
        navController.navigate(HomeFragmentDirections.homeToRegisterGasoline(generator))
    }

    override fun launchAddOil(generator: Generator) {
        // Listens on the oil result key with the same success handling as the gasoline screen.
        setFragmentResultListener(REGISTER_OIL_RESULT) { _, result ->
            if (result["success"] as Boolean) {
                presenter.resetCounter()
                mainActivity?.showInterstitial()
            }
        }
        navController.navigate(HomeFragmentDirections.homeToRegisterOil(generator))
    }

    override fun showAd() {
        mainActivity?.showInterstitial()
    }

    override fun showIntroGenerator() {
        // Shown by the presenter when there is no generator to display; hideIntroGenerator
        // reverses it.
        binding.contentEmptyGenerator.visibility = View.VISIBLE
    }

    override fun hideIntroGenerator() {
        binding.contentEmptyGenerator.visibility = View.GONE
    }

    override fun showConfirmAccountDialog() {
        // Send calls sendConfirmation; Close calls deleteData, the same call the logout
        // confirmation makes.
        showChoiceDialog(requireContext(),
                R.string.confirm_email, getString(R.string.please_confirm_email),
                R.string.send,
                { _, _ -> presenter.sendConfirmation() },
                R.string.close,
                { _, _ -> presenter.deleteData() },
                false)
    }

    override fun showToast(msg: Int) {
        // Forwards to the host activity; if the fragment is not attached to a BaseActivity,
        // baseActivity is null and nothing is shown.
        baseActivity?.showToast(msg)
    }


}
