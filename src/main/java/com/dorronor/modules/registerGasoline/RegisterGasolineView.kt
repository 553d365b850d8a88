package com.dorronor.modules.registerGasoline

/**
 * Presenter callbacks. initRequest and finishRequest wrap each Firestore write.
 */
interface RegisterGasolineView {

    //Errores
    fun errorRequest()
    fun initRequest()
    fun finishRequest()
    fun successRequest()

    //Funciones propias de la vista

    fun setDate(value: String)

}
