/*
 * Callbacks the register presenter uses to drive its screen: request progress and outcome, the two
 * choice dialogs, and setters that fill the form when a generator is edited.
 */
package com.dorronor.modules.register

interface RegisterView {
    fun openHome()
    fun initRequest()
    fun finishRequest()
    fun errorRequest(errorStringId: Int)
    fun showChoiceUnitDialogNew(itemSelected: Int)
    fun showChoiceDialogNew(itemSelected: Int)
    fun setTextConditions(value: String)
    fun setTextUnits(value: String)
    fun showMissingData()
    fun setEditToolbar()
    fun setName(value: String)
    fun setCapacityGenerator(value: String)
    fun setCapacityGasoline(value: String)
    fun setHours(value: String)
}
