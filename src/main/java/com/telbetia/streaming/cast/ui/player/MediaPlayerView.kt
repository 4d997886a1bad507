/*
 * A video player view that ties its control buttons to a PlayerManager, switches its controls
 * between live and on-demand layouts, keeps the user's aspect ratio and mute choices in the
 * injected preferences, and lays native ads over playback. initView must run before from, because
 * it creates the PlayerManager and stores the fragment manager and observers that from, the track
 * dialogs and onDestroy read. prepareAds schedules ads in one of two modes: a runnable on
 * adhandler that repeats every second and fires at multiples of an interval, or a CountDownTimer
 * that compares the playback second with a list of show times indexed by frequency. Both modes run
 * showingAds, which fills a progress bar and then calls loadNativeAds. A loaded ad is bound by
 * adView, which pauses playback and posts AD_PLAYING to stateObserver; the close button resumes
 * play.
 */
package com.telbetia.streaming.cast.ui.player

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.telbetia.streaming.cast.Flow
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.task.NativeAdsView
import com.telbetia.streaming.cast.task.WaterMarkTask
import com.telbetia.streaming.cast.ui.dialog.AudioTrackSelectionDialog
import com.telbetia.streaming.cast.ui.dialog.VideoTrackSelectionDialog
import com.telbetia.streaming.cast.utility.FirebaseHelper
import com.telbetia.streaming.cast.utility.MyDownloadHelper
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import kotlin.math.abs
import timber.log.Timber

class MediaPlayerView(ctx: Context, attrs: AttributeSet) : PlayerView(ctx, attrs) {

    /**
     * Holds the latest ad from loadNativeAds. It is replaced on each successful load.
     */
    private var nativeAd: NativeAd? = null

    @Inject
    lateinit var dataManagerInterface: DataManagerInterface

    @Inject
    lateinit var downloadHelper: MyDownloadHelper

    @Inject
    lateinit var trackSelector: DefaultTrackSelector

    /**
     * loadNativeAds posts AD_PLAYING or AD_LOAD_FAILED here. Only the observer passed to initView
     * is registered, with observeForever, so it stays attached until onDestroy removes it.
     */
    private val stateObserver = MutableLiveData<MediaPlayerState>()

    private var playerManager: PlayerManager? = null
    /**
     * Set by from. It is read only by handleControllerVisibility, so changing it has no visible
     * effect until the controls are refreshed.
     */
    private var isLiveStream = false
    /**
     * Like isLiveStream, this takes effect only at the next handleControllerVisibility call, which
     * happens from from or play.
     */
    private var isKaraoke = false
    private var lifeCycle: Lifecycle? = null
    private lateinit var fragmentManager: FragmentManager
    private lateinit var observer: Observer<MediaPlayerState>
    private lateinit var loadingObserver: Observer<MediaPlayerState>
    private var url: String = ""
    private var title: String = ""
    /**
     * This is non-null only after prepareAds runs in show-time mode. The close button uses that to
     * decide whether to restart the show-time timer.
     */
    private var adsShowTime : List<Int>? = null
    /**
     * Read at the same index as adsShowTime, so it needs at least as many entries as the show-time
     * list.
     */
    private var localAdsUrlLists: List<String>? = null
    private var localAdsUrl: String? = null

    /**
     * In interval mode this stops one matching second from starting a second ad while the position
     * stays on that second.
     */
    private var isAdsPlayed= false
    /**
     * Runs on the main looper, so the interval runnable and its view updates run on the UI thread.
     */
    private var adhandler : Handler = Handler(Looper.getMainLooper())
    private var showedFrequency= 0
    /**
     * The index into adsShowTime and localAdsUrlLists. showAdByConfig moves it forward and wraps
     * it back to 0 after the last entry.
     */
    var frequency = 0
    /**
     * Checked with isInitialized in showAdsByInterval and release, because interval mode may never
     * have been started.
     */
    private lateinit var runnable : Runnable

    /**
     * Assigned by showAdByConfig or show. pauseTimer and the close button use it directly and
     * throw if no timer was ever assigned.
     */
    private lateinit var adTimer: CountDownTimer

    private var waterMarkTask : WaterMarkTask? = null
    private var nativeAdsView : NativeAdsView? = null

    /**
     * True means muted: handleSoundState saves true when it sets the volume to 0.
     */
    private fun isSoundMute() = dataManagerInterface.preference.isSoundMute

    /**
     * Called from init and again from adView. setOnClickListener replaces the earlier listener, so
     * calling this again does not add duplicate handlers.
     */
    private fun initListener() {
        findViewById<ImageButton>(R.id.btn_audio).setOnClickListener {
            handleSoundState()
        }

        findViewById<ImageButton>(R.id.btn_rew).setOnClickListener {
            playerManager?.rewind()
        }

        findViewById<ImageButton>(R.id.btn_ffwd).setOnClickListener {
            playerManager?.fastForward()
        }

        // Cycles FILL to FIXED_HEIGHT to FIXED_WIDTH and back to FILL. Any other mode, including
        // FIT, goes to FILL. The new mode is saved and the icon is refreshed so both match the
        // view.
        findViewById<ImageButton>(R.id.btn_aspect_ratio).setOnClickListener {
            findViewById<MediaPlayerView>(R.id.mpv).resizeMode = when (findViewById<MediaPlayerView>(R.id.mpv).resizeMode) {
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT -> {
                    AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                }
                AspectRatioFrameLayout.RESIZE_MODE_FILL -> {
                    AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                }
                else -> AspectRatioFrameLayout.RESIZE_MODE_FILL
            }
            dataManagerInterface.preference.saveSelectedAspectRatio(findViewById<MediaPlayerView>(R.id.mpv).resizeMode)
            updateAspectRatioBtnIcon(findViewById<MediaPlayerView>(R.id.mpv).resizeMode)
        }

        findViewById<ImageButton>(R.id.btn_video_track_selector).setOnClickListener {
            FirebaseHelper.firebaseLogEvent(FirebaseAnalytics.getInstance(context), "audio_karaoke")
            // The dialog opens only when willHaveContent reports content for trackSelector.
            // Otherwise a toast asks the user to wait. fragmentManager must already be set by
            // initView.
            if (VideoTrackSelectionDialog.willHaveContent(trackSelector)) {
                VideoTrackSelectionDialog.createForTrackSelector(
                        trackSelector
                )
                        .show(fragmentManager, null)
            } else {
                Toast.makeText(context, "Please wait a moment", Toast.LENGTH_SHORT).show()
            }

        }

        findViewById<ImageButton>(R.id.btn_audio_track_selector).setOnClickListener {
            if (AudioTrackSelectionDialog.willHaveContent(trackSelector)) {
                AudioTrackSelectionDialog.createForTrackSelector(
                        trackSelector
                )
                        .show(fragmentManager, null)
            } else {
                Toast.makeText(context, "Please wait a moment", Toast.LENGTH_SHORT).show()
            }
        }

        // INVISIBLE hides the ad unit but keeps its layout space. Playback resumes right away,
        // without waiting for any state change.
        findViewById<Button>(R.id.btn_ad_close).setOnClickListener {
            findViewById<NativeAdView>(R.id.ad_unit).visibility = View.INVISIBLE
            playerManager?.play()
            Timber.d("hello F: " + frequency)
            // showAdByConfig creates and starts a new timer, and the following start restarts that
            // same instance. In interval mode adsShowTime is null and no timer is restarted here.
            adsShowTime?.let {
                showAdByConfig(it)
                adTimer.start()
            }

        }

        // Sent through play() rather than straight to the manager, so the close button hidden by
        // showingAds comes back and the controls are refreshed.
        findViewById<ImageButton>(R.id.exo_play).setOnClickListener {
            play()
        }
    }

    /**
     * Any existing manager is released before a new one is made, so calling this again leaves a
     * single active player. The saved aspect ratio is applied at once.
     */
    fun initView(
        lifeCycle: Lifecycle,
        fragmentManager: FragmentManager,
        observer: Observer<MediaPlayerState>,
        loadingObserver: Observer<MediaPlayerState>
    ) {
        this.lifeCycle = lifeCycle
        this.fragmentManager = fragmentManager
        this.observer = observer
        this.loadingObserver = loadingObserver
        playerManager?.run {
            release()
            this@MediaPlayerView.playerManager = null
        }
        playerManager = PlayerManager(context, lifeCycle)
        stateObserver.observeForever(observer)
        findViewById<MediaPlayerView>(R.id.mpv).resizeMode = dataManagerInterface.preference.aspectRatio
    }

    /**
     * Requires initView first: the manager and the lateinit observers it passes are set there.
     */
    fun from(url: String, title: String, isLiveStream: Boolean) {
        this.url = url
        this.title = title
        this.isLiveStream = isLiveStream
        findViewById<TextView>(R.id.video_title).text = title


        // Math.random() * 99 + 1 lies in [1, 100), so toInt gives 1 to 99. For example, title
        // "Movie" can become "Movie-42".
        var randomSuffix = (Math.random() * (100-1)+1).toInt().toString()
        playerManager?.initialize(url, "$title-" + randomSuffix, this, observer, loadingObserver)
        handleControllerVisibility()
        updateAspectRatioBtnIcon(findViewById<MediaPlayerView>(R.id.mpv).resizeMode)

        // Binds the watermark task to its views on each load, after the controls have been
        // refreshed.
        waterMarkTask?.initView(
            findViewById<TextView>(R.id.mc_player_tv_uid),
            findViewById<Guideline>(R.id.mc_player_gl_vt),
            findViewById<Guideline>(R.id.mc_player_gl_ht),
            findViewById<ImageView>(R.id.mc_player_logo)
        )

    }
    /**
     * Reached from the ad-loaded callback. It fills the ad layout with the ad's assets, pauses
     * playback under the ad and binds the click listeners again.
     */
    fun adView(nativeAd: NativeAd) {
        Timber.d("AdsBody: ${findViewById<TextView>(R.id.ad_body)}")
        nativeAdsView?.initView(
            findViewById<TextView>(R.id.ad_headline),
            findViewById<NativeAdView>(R.id.ad_unit),
            findViewById<ImageView>(R.id.ad_app_icon),
            findViewById<TextView>(R.id.ad_body),
            findViewById<RatingBar>(R.id.ad_stars),
            findViewById<Button>(R.id.ad_call_to_action),
            findViewById<TextView>(R.id.ad_store),
            findViewById<TextView>(R.id.ad_price),
            findViewById<MediaView>(R.id.ad_media),
            findViewById<ImageView>(R.id.ad_media_image),
            findViewById<Button>(R.id.btn_ad_close),
            findViewById<TextView>(R.id.txv_count_down)
        )
        nativeAdsView?.setAdOnView(
            nativeAd
        )
        playerManager?.pause()
        initListener()

    }

    /**
     * Restores the close button that showingAds hid, then reapplies the live/on-demand controls
     * and the saved mute volume.
     */
    fun play() {
        findViewById<Button>(R.id.btn_ad_close).visibility = VISIBLE
        playerManager?.play()
        handleControllerVisibility()
    }

    fun isPlaying() = playerManager?.isPlaying() ?: false

    fun pause() {
        playerManager?.pause()
    }

    /**
     * Stops the interval loop first so it cannot post against a released manager, then frees the
     * player and the watermark views.
     */
    fun release() {
        if (::runnable.isInitialized) adhandler.removeCallbacks(runnable)
        playerManager?.release()
        waterMarkTask?.releaseWaterMarkView()
    }

    /**
     * Only state 2 turns karaoke on. Every other value turns it off.
     */
    fun updateKaraoke(state: Int) {
        isKaraoke = when (state) {
            2 -> true
            else -> false
        }
    }

    fun currentPosition(): Long? {
        return playerManager?.currentPosition()
    }

    fun duration(): Long? {
        return playerManager?.duration()
    }

    fun seekTo(position: Long) {
        Timber.d("PMPosition: $position")
        playerManager?.seekTo(position)
    }

    /**
     * Playback follows window visibility: it pauses when the window is hidden and resumes when the
     * window is shown again.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            playerManager?.play()
        } else {
            playerManager?.pause()
        }
    }

    /**
     * Live streams hide seeking, the title and the time labels. In their place they show a fake
     * progress bar and the live label, and disable play/pause with their icons cleared (resource
     * 0). The audio track button needs both on-demand content and karaoke. The saved mute state is
     * reapplied: volume 0 or 10.
     */
    private fun handleControllerVisibility() {
        findViewById<View>(R.id.bg_view_top).visibility = if (isLiveStream) View.INVISIBLE else View.VISIBLE
        findViewById<ImageButton>(R.id.btn_exo_close).visibility = if (isLiveStream) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.exo_position).visibility = if (isLiveStream) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.exo_duration).visibility = if (isLiveStream) View.INVISIBLE else View.VISIBLE
        findViewById<ImageButton>(R.id.btn_rew).visibility = if (isLiveStream) GONE else VISIBLE
        findViewById<ImageButton>(R.id.btn_ffwd).visibility = if (isLiveStream) GONE else VISIBLE
        findViewById<ImageButton>(R.id.btn_audio_track_selector).visibility =
            if (isLiveStream || !isKaraoke) GONE else VISIBLE
        findViewById<TextView>(R.id.video_title).visibility = if (isLiveStream) View.GONE else View.VISIBLE
        findViewById<DefaultTimeBar>(R.id.exo_progress).visibility = if (isLiveStream) View.INVISIBLE else View.VISIBLE
        findViewById<View>(R.id.exo_fake_progress_bar).visibility = if (isLiveStream) View.VISIBLE else View.GONE
        findViewById<View>(R.id.exo_fake_progress_position).visibility = if (isLiveStream) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.lbl_live).visibility = if (isLiveStream) View.VISIBLE else View.GONE
        findViewById<ImageButton>(R.id.exo_play).isEnabled = !isLiveStream
        findViewById<ImageButton>(R.id.exo_pause).isEnabled = !isLiveStream
        if (isLiveStream) {
            findViewById<ImageButton>(R.id.exo_play).setImageResource(0);
            findViewById<ImageButton>(R.id.exo_pause).setImageResource(0);
        } else {
            findViewById<ImageButton>(R.id.exo_play).setImageResource(R.drawable.ic_exo_play);
            findViewById<ImageButton>(R.id.exo_pause).setImageResource(R.drawable.ic_exo_pause);
        }
        if (isSoundMute()) {
            playerManager?.setVolume(0f)
            findViewById<ImageButton>(R.id.btn_audio).setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_volume_off)
            )
        } else {
            playerManager?.setVolume(10f)
            findViewById<ImageButton>(R.id.btn_audio).setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_volume_on)
            )
        }
    }

    /**
     * Removes both observers. removeObserver on an observer that was never added to this LiveData
     * has no effect.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        stateObserver.removeObserver(observer)
        stateObserver.removeObserver(loadingObserver)
        waterMarkTask?.releaseWaterMarkView()
    }

    /**
     * The URL picked when a show-time ad fires. It is null before the first one and keeps its last
     * value afterward.
     */
    fun ads(): String? {
        return this.localAdsUrl
    }

    /**
     * FIT and any unknown mode leave the current icon unchanged.
     */
    private fun updateAspectRatioBtnIcon(aspectRatio: Int) {
        when (aspectRatio) {
            AspectRatioFrameLayout.RESIZE_MODE_FIT -> {
            }
            AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH -> {
                findViewById<ImageButton>(R.id.btn_aspect_ratio).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_aspect_ratio_fixed_width
                    )
                )
            }
            AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT -> {
                findViewById<ImageButton>(R.id.btn_aspect_ratio).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_aspect_ratio_fixed_height
                    )
                )
            }
            AspectRatioFrameLayout.RESIZE_MODE_FILL -> {
                findViewById<ImageButton>(R.id.btn_aspect_ratio).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_aspect_ratio_fill
                    )
                )
            }
        }
    }

    /**
     * Reapplies the saved mode, for example after setAspectRatioToFill, which neither saves the
     * mode nor updates the icon.
     */
    fun loadAspectRatio() {
        findViewById<MediaPlayerView>(R.id.mpv).resizeMode = dataManagerInterface.preference.aspectRatio
        updateAspectRatioBtnIcon(findViewById<MediaPlayerView>(R.id.mpv).resizeMode)
    }

    fun setAspectRatioToFill() {
        findViewById<MediaPlayerView>(R.id.mpv).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
    }

    /**
     * Decides from the player's current volume, not from the saved preference. A null manager
     * counts as volume 0, so it takes the unmute branch.
     */
    private fun handleSoundState() {
        if ((playerManager?.getVolume() ?: 0f) > 0f) {
            dataManagerInterface.preference.saveSoundState(true)
            playerManager?.setVolume(0f)
            findViewById<ImageButton>(R.id.btn_audio).setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_volume_off)
            )
        } else {
            dataManagerInterface.preference.saveSoundState(false)
            playerManager?.setVolume(10f)
            findViewById<ImageButton>(R.id.btn_audio).setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_volume_on)
            )
        }
    }

    fun handleWaterMarkView(showTime: Long, hideTime: Long, msg: String) {
        waterMarkTask?.handleWaterMarkView(showTime, hideTime, msg)
    }

    fun handleLogoView(logoUrl: String) {
        waterMarkTask?.handleLogoView(logoUrl)
    }

    /**
     * Loads an ad immediately, with no progress countdown in front of it.
     */
    fun showAds() {
        loadNativeAds()
    }

    /**
     * Shows the ad progress views. A background thread then steps the bar through 0 to 5, one step
     * a second, posting each update to the view's handler.
     */
    fun showAdAlert(adsInterval: Int) {
        findViewById<TextView>(R.id.ad_progress_text).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.ads_progress).visibility = View.VISIBLE
        var pStatus = 0
        Thread(Runnable {
                while (pStatus <= 5) {
                    handler.post {
                        findViewById<ProgressBar>(R.id.ads_progress).progress = pStatus
                    }
                    try {
                        Thread.sleep(1000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    pStatus++
                }
        }).start()
    }

    /**
     * Show-time mode takes over whenever adsShowTimes is non-empty, and adsInterval and
     * adsFrequency are then ignored. With an empty list and both numbers 0, nothing is scheduled.
     */
    fun prepareAds(adsInterval: Int, adsFrequency: Int, adsShowTimes: List<Int>, adsUrlLists: List<String>) {
        Timber.d("adsshoooo: $adsInterval")
        if (adsShowTimes.isEmpty()) {
            // A non-zero interval is used as given; an interval of 0 is computed from the duration.
            if (adsInterval != 0) {
                showAdsByInterval(adsInterval, adsFrequency)
            } else if (adsFrequency != 0) {
                Timber.d("show")
                // The interval is the duration in seconds divided by adsFrequency. For example, a
                // 600000 ms duration with adsFrequency 3 gives 200 s. No ads are scheduled when the
                // computed interval is not positive.
                val interval = playerManager?.duration()?.toInt()?.div(1000)?.div(adsFrequency)
                if (interval != null && interval > 0) showAdsByInterval(interval, adsFrequency)
            }
        } else {
            adsShowTime = adsShowTimes
            localAdsUrlLists = adsUrlLists
            showAdByConfig(adsShowTimes)
        }
    }

    /**
     * Requires adsShowTime to be set and playerManager to be non-null; both are dereferenced with
     * !!. The countdown length is abs(duration / 1000) with a 1000 ms tick. onFinish starts the
     * same timer again, so checking continues until cancel is called when an ad fires.
     */
    private fun showAdByConfig(adsShowTimes: List<Int>) {
        adsShowTime!!.size

        val timer = object : CountDownTimer(abs(playerManager!!.duration() / 1000), 1_000) {

            override fun onTick(millisUntilFinished: Long) {
                Timber.d("hello " + millisUntilFinished / 1000)
                // Each tick compares the current playback second with the show time at index
                // frequency. For example, with [30, 90] and frequency 0, second 45 moves frequency
                // to 1, and second 90 then shows an ad with URL index 1.
                val pos = currentPosition()?.div(1000)
                Timber.d("NewShow: sec" + pos + ", i:" + adsShowTimes[frequency])
                if (pos?.toInt() == 0) {
                    // nothing to do at the very start of playback
                } else if (pos?.toInt() == adsShowTimes[frequency]) {
                    showingAds()
                    localAdsUrl = localAdsUrlLists?.get(frequency)
                    Timber.d("Hello: $localAdsUrl")
                    // Stops polling while the ad plays. showingAds starts this same timer again
                    // after its ad load.
                    adTimer.cancel()
                    Timber.d("NewShow: showAds")
                } else if (pos?.toInt()!! > adsShowTimes[frequency]) {
                    findViewById<TextView>(R.id.ad_progress_text).visibility = View.INVISIBLE
                    findViewById<ProgressBar>(R.id.ads_progress).visibility = View.INVISIBLE
                    // After the last show time, frequency wraps to 0, so the list repeats from the
                    // start.
                    if (frequency < adsShowTimes.size - 1) {
                        frequency++
                    } else {
                        frequency = 0
                    }
                    Timber.d("NewShow: increase frequency: $frequency")
                } else {
                    findViewById<TextView>(R.id.ad_progress_text).visibility = View.INVISIBLE
                    findViewById<ProgressBar>(R.id.ads_progress).visibility = View.INVISIBLE
                    Timber.d("NewShow: increase curr position")
                }
            }



            override fun onFinish() {
                adTimer.start()
            }
        }
        adTimer = timer
        adTimer.start()
    }

    /**
     * Runs only while frequency is within the list. It waits that entry's value in minutes, for
     * example 2 gives 120000 ms, then loads an ad and moves to the next entry.
     */
    private fun show(adsShowTime: List<Int>) {
        val total = adsShowTime.size
        if (frequency < total) {
            Timber.d("hello frequency: $frequency")
            val timer = object : CountDownTimer((adsShowTime[frequency] * 60_000).toLong(), 1_000) {

                override fun onTick(millisUntilFinished: Long) {
                    Timber.d("hello " + millisUntilFinished / 1000)
                }

                override fun onFinish() {
                    loadNativeAds()
                    frequency += 1
                }
            }
            adTimer = timer
            adTimer.start()
        }
    }

    /**
     * Throws if adTimer was never assigned, because the field is lateinit.
     */
    private fun pauseTimer(){
        adTimer.cancel()
    }

    /**
     * adsInterval must be non-zero, because it is used as a divisor. For example, with interval
     * 200, the seconds 0, 200 and 400 give a remainder of 0 and start an ad if one has not already
     * started on that second.
     */
    fun showAdsByInterval(adsInterval: Int, adsFrequency: Int) {
        // The runnable reposts itself every second on the main looper; an earlier loop is removed
        // here before a new one starts, and release removes the current one.
        if (::runnable.isInitialized) adhandler.removeCallbacks(runnable)
        runnable = Runnable {
            Timber.d("nativeA: duration: ${duration()}")
            Timber.d("nativeADS: prepareAds")
            // The second value repeats the same remainder, so position and adsShow are equal here.
            val position = playerManager?.currentPosition()?.div(1000)?.rem(adsInterval)
            val adsShow = position?.rem(adsInterval)
            Timber.d("nativeADS: position:$position, adsShow:$adsShow, adsFreqency: ${showedFrequency}, adsInterval:$adsInterval, adsCurrent: ${playerManager?.currentPosition()}")
            if (adsShow?.toInt() == 0) {
                if (!isAdsPlayed) {
                    showingAds()
                    Timber.d("nativeA: show ads")
                    isAdsPlayed = true
                }
            } else {
                findViewById<TextView>(R.id.ad_progress_text).visibility = View.INVISIBLE
                findViewById<ProgressBar>(R.id.ads_progress).visibility = View.INVISIBLE
                adsShow?.plus(1)
            }

            // showedFrequency stays 0, so the flag is true only while the remainder is 0. An ad
            // pauses playback on its matching second, so the flag holds and the same second cannot
            // start a second ad. It clears on the next non-zero second.
            if (position?.toInt() == (showedFrequency * 5)) {
                isAdsPlayed = true
            }else{
                isAdsPlayed = false
            }
            adhandler.postDelayed(runnable, 1000)
        }
        adhandler.postDelayed(runnable, 1000)

    }

    /**
     * Hides the close button until play() restores it. The worker thread steps the bar from 0 to
     * 100 with a 200 ms pause each time, 101 steps or about 20 s, and then requests an ad.
     */
    private fun showingAds() {
        findViewById<Button>(R.id.btn_ad_close).visibility = INVISIBLE
        findViewById<TextView>(R.id.ad_progress_text).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.ads_progress).visibility = View.VISIBLE
        Thread(Runnable {
            var pStatus = 0
            findViewById<TextView>(R.id.ad_progress_text).visibility = View.VISIBLE
            findViewById<ProgressBar>(R.id.ads_progress).visibility = View.VISIBLE
            while (pStatus <= 100) {
                try{
                    handler.post {
                        findViewById<ProgressBar>(R.id.ads_progress).progress = pStatus
                    }

                } catch (e:java.lang.NullPointerException) {
                    Timber.d("Exception")
                }
                try {
                    Thread.sleep(200)
                } catch (e: java.lang.NullPointerException) {
                    e.printStackTrace()
                }
                pStatus++
            }
            loadNativeAds()
            // This is called from the worker thread; in interval mode no timer has been assigned,
            // so nothing is restarted.
            if (::adTimer.isInitialized) adTimer.start()
        }).start()
    }

    /**
     * The ad video starts unmuted, and image assets are returned as loaded images rather than
     * URLs. The success path binds the ad, pauses playback and posts AD_PLAYING. The failure path
     * posts AD_LOAD_FAILED and hides the progress views, so the countdown UI does not stay on
     * screen.
     */
    fun loadNativeAds() {
        val videoOptions =
            VideoOptions.Builder()
                    .setStartMuted(false)
                    .build()
        val nativeAdOptions = NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setReturnUrlsForImageAssets(false)
                .build()
        AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd(NativeAd.OnNativeAdLoadedListener { ad ->
                    this.nativeAd = ad
                    // adView pauses the player, so the ad covers a paused video until the close
                    // button calls play.
                    adView(ad)
                    stateObserver.value = MediaPlayerState.AD_PLAYING
                    FirebaseHelper.firebaseLogEvent(FirebaseAnalytics.getInstance(context), "ads_native_show")
                    Timber.d("nativeAd: ${ad.body}")
                })
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        stateObserver.value = MediaPlayerState.AD_LOAD_FAILED
                        Timber.d("AdListener: $adError")
                        findViewById<ProgressBar>(R.id.ads_progress).visibility = View.INVISIBLE
                        findViewById<TextView>(R.id.ad_progress_text).visibility = View.INVISIBLE
                    }

                    override fun onAdClicked() {
                        Timber.d("AdListener: clicked")
                        super.onAdClicked()
                    }

                    override fun onAdClosed() {
                        Timber.d("AdListener: closed")
                        super.onAdClosed()
                    }
                })
                .withNativeAdOptions(nativeAdOptions)
                .build()
                .loadAd(AdRequest.Builder().build())
    }

    /**
     * The PlayerView superclass constructor has already inflated the child views, so findViewById
     * in initListener resolves here. The listeners read injected fields only when clicked, so
     * injecting after binding them is enough.
     */
    init {
        initListener()
        (context.applicationContext as Flow).appComponent.inject(this)
        waterMarkTask = WaterMarkTask(context)
        nativeAdsView = NativeAdsView(context)
    }
}
