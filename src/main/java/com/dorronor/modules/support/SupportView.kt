/*
 * Screen callbacks for one support send: started, failed, succeeded, or a message asking for
 * input.
 */
package com.dorronor.modules.support

interface SupportView {

    fun initRequest()

    fun errorSending()

    fun sendSuccess()

    fun showFillFields(resId: Int)
    
}
