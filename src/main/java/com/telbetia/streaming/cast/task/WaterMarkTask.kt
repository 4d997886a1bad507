/*
 * Shows a text watermark at random spots on a repeating timer and loads an optional logo image
 * into a sized ImageView. A caller binds the views with initView and then starts the cycle with
 * handleWaterMarkView. releaseWaterMarkView stops the timer and drops the text and guideline
 * references. Each cycle places the text by moving two ConstraintLayout guidelines to random
 * fractions. Every view change is posted to that view's message queue, because the hide step runs
 * off the main thread.
 */
package com.telbetia.streaming.cast.task

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.network.ServerSetting
import com.telbetia.streaming.cast.utility.AndroidUtility
import com.telbetia.streaming.cast.utility.GlideApp
import com.telbetia.streaming.cast.utility.extensions.gone
import com.telbetia.streaming.cast.utility.extensions.visible
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import timber.log.Timber

class WaterMarkTask(private val context: Context) {
    private var disposableTask: Disposable? = null
    private var tvText: TextView? = null
    private var glVt: Guideline? = null
    private var glHt: Guideline? = null
    private var ivLogo: ImageView? = null

    /**
     * Disposes any running cycle before taking the new views, so an old timer never drives them;
     * the logo is sized to one seventh of the screen width and one seventh of the player height.
     */
    fun initView(tvText: TextView, glVt: Guideline, glHt: Guideline, ivLogo: ImageView) {
        releaseWaterMarkView()
        this.tvText = tvText
        this.glVt = glVt
        this.glHt = glHt
        this.ivLogo = ivLogo
        this.ivLogo?.layoutParams?.let {
            it.width = AndroidUtility.getScreenWidth(context) / 7
            it.height = AndroidUtility.getPlayerHeight(context) / 7
        }
    }

    /**
     * Does nothing until initView has bound a logo view; an empty URL clears the current image
     * instead of loading one.
     */
    fun handleLogoView(logoUrl: String) {
        ivLogo ?: return
        if (logoUrl.isEmpty()) {
            ivLogo?.setImageDrawable(null)
            return
        }
        GlideApp.with(context).load(ServerSetting.imageRoot("https://cdn.example/iptv/") + logoUrl)
            .placeholder(R.drawable.mc_watermark).into(ivLogo!!)
    }

    /**
     * The first show comes one full period after the call: with showTime 5 and hideTime 10 the
     * text shows at 15 s, hides at 20 s and shows again at 30 s. Calling this again replaces the
     * running cycle.
     */
    fun handleWaterMarkView(showTime: Long, hideTime: Long, message: String) {
        disposableTask?.dispose()
        // Every cycle shows the message for showTime seconds, then hides it
        disposableTask = Observable.interval(hideTime + showTime, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                movePosition(message)
                // delay moves the hide emission onto RxJava's computation scheduler, so the
                // subscriber below does not run on the main thread.
                Observable.just("").delay(showTime, TimeUnit.SECONDS)
            }
            .subscribe {
                movePosition("")
            }
    }

    fun releaseWaterMarkView() {
        disposableTask?.dispose()
        disposableTask = null
        tvText = null
        glHt = null
        glVt = null
    }

    private fun movePosition(msg: String) {
        Timber.d("water mark visibility =>${msg.isNotEmpty()}")
        if (msg.isEmpty()) tvText?.post(Runnable { tvText?.gone() })
        else {
            tvText?.post(Runnable { tvText?.visible();tvText?.text = msg })
            // Values fall in [0.1, 0.9), which keeps each guideline at least a tenth of the
            // parent's size from its edges.
            val px: Float = Random.nextDouble(0.1, 0.9).toFloat()
            val py: Float = Random.nextDouble(0.1, 0.9).toFloat()
            glVt?.post(Runnable { glVt?.setGuidelinePercent(px) })
            glHt?.post(Runnable { glHt?.setGuidelinePercent(py) })
            Timber.d("movePosition: px=>$px, py=>$py, msg=>$msg")
        }
    }
}
