/*
 * Callbacks the oil-registration presenter uses for the date text and for request progress.
 */
package com.dorronor.modules.registerOil

interface RegisterOilView {
    fun setDate(date: String)
    fun initRequest()
    fun finishRequest()
    fun successRequest()
    fun errorRequest()
}
