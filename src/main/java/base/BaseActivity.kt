package base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.sydatia.ergrammar.SimpleBaseActivity

/**
 * Inflates the screen's binding, sets it as the content view and runs the screen's ads.
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : SimpleBaseActivity() {

    lateinit var binding: VB
    private var interstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun isReady(): Boolean = ::binding.isInitialized

    /** Readies the screen's banner: the ads are initialised before any ad is asked for. */
    fun setupScreen() = initAds()

    fun initAds() = MobileAds.initialize(this)

    fun loadBannerAd(activity: Activity, container: FrameLayout, unitId: String) {
        val adView = AdView(activity)
        adView.setAdUnitId(unitId)
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    fun loadInterstitialAd(unitId: String) {
        InterstitialAd.load(this, unitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                interstitialAd = null
            }
        })
    }

    /** Shows a loaded interstitial; with none loaded yet, it asks for one for the next time. */
    fun showInterstitialAd(unitId: String) {
        val ad = interstitialAd
        if (ad != null) {
            interstitialAd = null
            ad.show(this)
        } else {
            loadInterstitialAd(unitId)
        }
    }
}
