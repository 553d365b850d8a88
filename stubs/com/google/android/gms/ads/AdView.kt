// Stand-in for Google Mobile Ads' banner (see MobileAds.kt): an empty View whose load reports
// success to its listener on the main thread.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var adListener: AdListener? = null

    fun loadAd(adRequest: AdRequest) {
        post { adListener?.onAdLoaded() }
    }
}
