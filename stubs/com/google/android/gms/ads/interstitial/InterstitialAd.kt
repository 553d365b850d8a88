// Stand-in for Google Mobile Ads' interstitial (see MobileAds.kt): a load hands its callback an ad
// on the main thread, and each ad shows once, as the service's do; showing only counts, nothing is
// drawn.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest

class InterstitialAd private constructor() {

    private var used = false

    fun show(activity: Activity) {
        if (!used) shown++
        used = true
    }

    companion object {
        /** How many times an interstitial was shown in this process. */
        @JvmStatic
        var shown = 0
            private set

        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            Handler(Looper.getMainLooper()).post { loadCallback.onAdLoaded(InterstitialAd()) }
        }
    }
}
