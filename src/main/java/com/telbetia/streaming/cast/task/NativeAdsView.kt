/*
 * Binds a loaded AdMob native ad onto views that a caller supplies, then runs a seven-second
 * countdown before the close button appears. initView must run before setAdOnView: every view
 * field starts null, so the safe calls do nothing, while the !! accesses in the non-null branches
 * would throw. setAdOnView fills each text, image and rating view from the ad and hides those
 * whose value is missing. It then registers the views with the NativeAdView and calls setNativeAd.
 */
package com.telbetia.streaming.cast.task

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.telbetia.streaming.cast.ui.player.MediaPlayerView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import timber.log.Timber

open class NativeAdsView(private val context: Context) {
    private var adHeadLine: TextView? = null
    private var nativeAdsView: NativeAdView? = null
    private var adAppIcon: ImageView? = null
    private var adMediaImage: ImageView? = null
    private var adBody: TextView? = null
    private var adStar: RatingBar? = null
    private var adPrice: TextView? = null
    private var adStore: TextView? = null
    private var adAction: Button? = null
    private var mediaView: MediaView? = null
    private var btnClose: Button? = null
    private var txvCountDown: TextView? = null
    private var lifeCycle: Lifecycle? = null
    private var mediaPlayerView: MediaPlayerView?=null


    /**
     * mediaView is stored here so that the media calls in setAdOnView can show the media content.
     */
    fun initView(
        adHeadLine: TextView,
        nativeAdsView: NativeAdView,
        appIcon: ImageView,
        adBody: TextView,
        adStar: RatingBar,
        adAction: Button,
        adStore: TextView,
        adPrice: TextView,
        mediaView: MediaView,
        adMediaImage: ImageView,
        btnClose: Button,
        txvCountDown: TextView


    ) {
        this.adHeadLine = adHeadLine
        this.nativeAdsView = nativeAdsView
        this.adAppIcon = appIcon
        this.adBody = adBody
        this.adStar = adStar
        this.adAction = adAction
        this.adStore = adStore
        this.adPrice = adPrice
        this.mediaView = mediaView
        this.adMediaImage = adMediaImage
        this.btnClose = btnClose
        this.txvCountDown = txvCountDown

        Timber.d("adBodyView: $adBody")

    }


    fun setAdOnView(nativeAd: NativeAd) {
        Timber.d("ads: here")

        // The container and media view are made visible first, so a container hidden by an earlier
        // close is shown again for each new ad.
        nativeAdsView?.visibility = View.VISIBLE

        adHeadLine?.text = nativeAd.headline

        mediaView?.visibility = View.VISIBLE

        if (nativeAd.mediaContent != null) {
            mediaView?.setMediaContent(nativeAd.mediaContent!!)
        } else {
            adMediaImage?.setImageDrawable(nativeAd.mediaContent?.mainImage)
        }


        adMediaImage?.setImageDrawable(nativeAd.mediaContent?.mainImage)

        Timber.d("nativeAd: $nativeAd")
        Timber.d("nativeAdPrice: ${nativeAd.price}")
        Timber.d("nativeAdPrice: ${nativeAd.store}")

        nativeAd.mediaContent?.let {
            mediaView?.setMediaContent(it)
        }


        Timber.d("content: ${nativeAd.mediaContent?.mainImage}")

        //setup body

        if (nativeAd.body == null) {
            // A missing body, call to action, price, store or rating uses INVISIBLE, which keeps
            // the view's layout space, while a missing icon below uses GONE and collapses it.
            adBody?.visibility = View.INVISIBLE
        } else {
            adBody?.visibility = View.VISIBLE
            Timber.d("adBody: $adBody")
            adBody!!.text = nativeAd.body ?: "Hello"
        }

        //setup cta in the UI
        if (nativeAd.callToAction == null) {
            adAction?.visibility = View.INVISIBLE
        } else {
            adAction?.visibility = View.VISIBLE
            adAction?.isEnabled = true
            adAction!!.text = nativeAd.callToAction
        }

        //setup icon
        if (nativeAd.icon == null) {
            adAppIcon?.visibility = View.GONE

        } else {
            adAppIcon!!.setImageDrawable(nativeAd.icon!!.drawable)
            adAppIcon!!.visibility = View.VISIBLE
        }

        //setup price with its value
        if (nativeAd.price == null) {
            adPrice?.visibility = View.INVISIBLE
        } else {
            adPrice?.visibility = View.VISIBLE
            adPrice!!.text = nativeAd.price
        }

        //setup store
        if (nativeAd.store == null) {
            adStore?.visibility = View.INVISIBLE
        } else {
            adStore?.visibility = View.VISIBLE
            adStore!!.text = nativeAd.store
        }

        //setup star rating
        if (nativeAd.starRating == null) {
            adStar?.visibility = View.INVISIBLE
        } else {
            // The SDK gives starRating as a Double, and RatingBar takes a Float.
            adStar!!.rating = nativeAd.starRating!!.toFloat()
            adStar!!.visibility = View.VISIBLE
        }

        // Each asset view is assigned to the NativeAdView before setNativeAd, which ties the ad's
        // clicks and impressions to those views. If initView never ran, nativeAdsView is null and
        // this whole block is skipped.
        nativeAdsView?.let {
            it.headlineView = adHeadLine
            it.bodyView = adBody
            it.callToActionView = adAction
            it.iconView = adAppIcon
            it.priceView = adPrice
            it.storeView = adStore
            it.starRatingView = adStar
            it.mediaView = mediaView
            it.setNativeAd(nativeAd)
        }




        // A 7000 ms countdown ticking every 1000 ms. The shown seconds come from integer division,
        // so 4500 ms left reads "Skip in 4 sec". The close button stays hidden on every tick and
        // appears only in onFinish.
        object : CountDownTimer(7000, 1000) {
            // Callback function, fired
            // on regular interval
            override fun onTick(millisUntilFinished: Long) {
                btnClose?.visibility = View.INVISIBLE

                txvCountDown?.visibility = View.VISIBLE
                txvCountDown?.setText("Skip in " + millisUntilFinished / 1000 + " sec")
            }

            override fun onFinish() {
                btnClose?.visibility = View.VISIBLE
                txvCountDown?.visibility = View.INVISIBLE

            }
        }.start()


        // The listener is attached at once, but the button stays invisible until the countdown
        // finishes. Tapping it hides the whole ad container with GONE.
        btnClose?.setOnClickListener { view ->
            nativeAdsView?.visibility = View.GONE
        }
    }


}
