// Stand-in for Google Mobile Ads' load error (see MobileAds.kt).
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String) {
    override fun toString() = "LoadAdError(code=$code, message=$message)"
}
