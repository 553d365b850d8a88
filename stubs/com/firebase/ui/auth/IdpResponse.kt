// Stand-in for FirebaseUI Auth's sign-in result (see AuthUI.kt): a failed sign-in's result Intent
// carries its error.
package com.firebase.ui.auth

import android.content.Intent
import java.io.Serializable

class IdpResponse(val error: Exception?) : Serializable {

    fun toIntent(): Intent = Intent().putExtra(EXTRA_IDP_RESPONSE, this)

    companion object {
        private const val EXTRA_IDP_RESPONSE = "extra_idp_response"

        @JvmStatic
        fun fromResultIntent(resultIntent: Intent?): IdpResponse? =
            resultIntent?.getSerializableExtra(EXTRA_IDP_RESPONSE) as IdpResponse?
    }
}
