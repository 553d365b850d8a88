package com.dorronor.modules

import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dorronor.R
import com.dorronor.commons.BaseActivity
import com.dorronor.databinding.ActivityMainBinding

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Null until a load succeeds, and set back to null when a load fails or the ad is shown.
     */
    private var mInterstitialAd: InterstitialAd? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Ads init
        MobileAds.initialize(this) {}
        // Both ad requests start right after initialize, without waiting for its completion
        // callback.
        initAds()
        loadInterstitial()
    }

    private fun initAds() = binding.apply {
        val adRequest = AdRequest.Builder().build()

        // The listener only logs, so a failed banner load is never retried or hidden here.
        adView.adListener = object: AdListener() {
            override fun onAdLoaded() {
                Log.d("testingbanner", "onAdLoaded")
            }
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
                Log.d("testingbanner", "onAdFailedToLoad -> $adError")
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.d("testingbanner", "onAdOpened")
            }

            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Log.d("testingbanner", "onAdClicked")
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.

                Log.d("testingbanner", "onAdClosed")
            }
        }

        adView.loadAd(adRequest)
    }

    /**
     * GONE removes the banner container from the layout, freeing its space, unlike INVISIBLE.
     */
    fun activeBanner(active: Boolean) = with(binding){
        if(active){
            contentAdd.visibility = View.VISIBLE
        }else{
            contentAdd.visibility = View.GONE
        }
    }

    /**
     * The ad unit id comes from a string resource. A failed load leaves no ad held, so the next
     * showInterstitial call starts a new load.
     */
    private fun loadInterstitial() {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(this,
            getString(R.string.ads_interstitial_component), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.i("testinginterstitial", adError.message)
                    mInterstitialAd = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    mInterstitialAd = ad
                    Log.i("testinginterstitial", "onAdLoaded")
                }
            })
    }

    /**
     * With no ad held, this call only starts a load and shows nothing. The user sees an ad only on
     * a later call, after the load succeeds.
     */
    fun showInterstitial(){
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this)
            // An ad shows only once, so the next one is loaded.
            mInterstitialAd = null
            loadInterstitial()
        } else {
            loadInterstitial()
        }
    }

}
