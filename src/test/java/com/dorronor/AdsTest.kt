/*
 * Checks how play/pause presses drive the interstitial ad and its stored counter, and how the
 * profile's ads flag hides the banner, with the app driven through AppTest's helpers.
 */
package com.dorronor

import android.view.View
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 21: the banner and the interstitial, on the ad stand-in. */
class AdsTest : AppTest() {

    @Test
    fun tenthPlayPausePressShowsInterstitialAndResetsCounter() {
        launchHome("Alpha")
        assertEquals(View.VISIBLE, view<View>(R.id.contentAdd).visibility)
        val before = InterstitialAd.shown
        // Nine presses leave the ad count unchanged while the counter reaches 9. The tenth shows
        // one ad and resets the counter to 0, and ten more presses show a second ad.
        repeat(9) { click(R.id.content_btn_play_pause) }
        assertEquals(before, InterstitialAd.shown)
        assertEquals(9, GeneratorApp.prefUtils.counterAd)
        click(R.id.content_btn_play_pause)
        assertEquals(before + 1, InterstitialAd.shown)
        assertEquals(0, GeneratorApp.prefUtils.counterAd)
        repeat(10) { click(R.id.content_btn_play_pause) }
        assertEquals(before + 2, InterstitialAd.shown)
    }

    @Test
    fun bannerIsGoneWhenAdsAreOff() {
        signIn()
        profile(ads = false)
        launch()
        assertEquals(View.GONE, view<View>(R.id.contentAdd).visibility)
    }
}
