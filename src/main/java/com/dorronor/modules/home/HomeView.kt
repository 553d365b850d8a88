/*
 * Lists every screen operation the home presenter needs, so HomePresenter can drive the UI without
 * depending on an Android view class. The presenter calls several of them in pairs, such as
 * initRequest and finishRequest around Firestore requests, and showFloating and hideFloating
 * around record loads. Launch methods hand a chosen generator or email to another screen.
 */
package com.dorronor.modules.home

import com.dorronor.models.Generator
import com.dorronor.models.Record
import java.util.ArrayList

interface HomeView {
    fun finishRequest()
    fun initRequest()
    fun updateUserInfo(fullName: String, email: String)
    fun updateRecordList(records: List<Record>)
    fun upDateGeneratorList(generators : List<Generator>)
    fun showToast(msg: Int)
    fun showFloating()
    /**
     * The presenter passes true when a generator fetch starts, and false before record loads and
     * saves.
     */
    fun hideFloating(immediately: Boolean)
    fun setUpPlay()
    fun setUpStop()
    fun hideSwipeLoading()
    fun showSwipeLoading()
    fun hideTimer()
    fun showTimer()
    /**
     * Receives the elapsed time already formatted by getTotalHours, once per timer tick.
     */
    fun updateTimer(time: String)
    fun launchCreateGenerator()
    fun showConfirmLogout()
    fun showConfirmAccountDialog()
    fun launchSplash()
    fun cancelNotificationView()
    fun showNotificationView()
    fun showErrorSavingRecord()
    fun showConfirmationDeleteGenerator(generator: Generator)
    fun showLimitReached()
    fun launchEditGenerator(generator: Generator)
    fun activateToolbarIcon()
    fun deactivateToolbarIcon()
    fun showIntroGenerator()
    fun hideIntroGenerator()
    fun showDetailGenerator(generator: Generator, records: ArrayList<Record>, currentRecord: Record?)
    fun launchAddOil(generator: Generator)
    fun launchAddGasoline(generator: Generator)
    fun launchSupport(email: String)
    fun activeNotifications(activeCheck: Boolean)
    fun showConfirmationDeleteRecord(record: Record)
    fun showAd()
    fun activeAds(active: Boolean)
    fun hideSupport()
}
