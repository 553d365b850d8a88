// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: no network, nothing
// fetched or drawn. Initialising completes at once.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: () -> Unit) = listener()
}
