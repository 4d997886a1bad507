/*
 * A ConstraintLayout that wraps a MediaPlayerView (mpv) and a LocalAdsView, switching between a
 * movie poster, the player, a loading overlay, a skippable local ad and a full screen dialog. The
 * host calls init first, then from and play. The player's states come back through
 * loadingMediaListener, which drives the loading overlay and poster and, on AD_LOAD_FAILED,
 * switches to the local ad, whose states go to loadingAdsMediaListener. Full screen moves mpv,
 * loading_frame and local_ads_view from player_frame into mFullScreenDialog and back. The stored
 * auto-rotate preference decides whether device rotation (via orientationEventListener) or the
 * full screen button opens and closes it.
 */
package com.telbetia.streaming.cast.ui.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.telbetia.streaming.cast.Flow
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.data.network.ServerSetting
import com.telbetia.streaming.cast.ui.anim.LoadingView
import com.telbetia.streaming.cast.ui.player.LocalAdsView
import com.telbetia.streaming.cast.ui.player.MediaPlayerView
import com.telbetia.streaming.cast.ui.player.LocalAdsMediaPlayerState
import com.telbetia.streaming.cast.ui.player.MediaPlayerState
import com.telbetia.streaming.cast.ui.player.MediaPlayerState.*
import com.telbetia.streaming.cast.utility.AndroidUtility
import com.telbetia.streaming.cast.utility.GlideApp
import javax.inject.Inject
import timber.log.Timber

class AWaKyiPlayerView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Created in initLayout; holds the moved player views for as long as isFullscreenMode is true.
     */
    private lateinit var mFullScreenDialog: Dialog
    /**
     * Checked first by openFullscreenDialog and closeFullscreenDialog, so repeated calls from the
     * orientation listener, buttons and dialog cancel do nothing twice.
     */
    private var isFullscreenMode: Boolean = false
    /**
     * Set by from(); full screen shows btn_exo_close only when this is true.
     */
    private var isLiveStream: Boolean = false
    /**
     * Nullable so onBackPress and the orientation changes do nothing to the activity until init
     * has been called.
     */
    private var parentActivity: Activity? = null
    /**
     * lifeCycle, fragmentManager and observer are set only in init; setLocalAds reads lifeCycle
     * and observer, so calling it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var lifeCycle: Lifecycle
    private lateinit var fragmentManager: FragmentManager
    private lateinit var observer: Observer<LocalAdsMediaPlayerState>
    private var loadingObserver: Observer<MediaPlayerState>? = null
    /**
     * The ad close button posts COMPLETED here; init registers the host's adsObserver on it with
     * observeForever.
     */
    private val stateObserver = MutableLiveData<LocalAdsMediaPlayerState>()
    /**
     * Assigned in initListener, which the init block runs, so every later enable or disable call
     * finds it set.
     */
    private lateinit var orientationEventListener: OrientationEventListener
    /**
     * Net count of portrait readings minus landscape readings; reset to 0 once it passes 2 or -2.
     */
    private var rotationCounter = 0

    // The views of layout_a_wa_kyi_player and of the player's controller, found once by id and
    // kept, because the full screen mode moves them into a dialog.
    private val layout_player by lazy { findViewById<ConstraintLayout>(R.id.layout_player) }
    private val player_frame by lazy { findViewById<ConstraintLayout>(R.id.player_frame) }
    private val loading_frame by lazy { findViewById<ConstraintLayout>(R.id.loading_frame) }
    private val loading by lazy { findViewById<LoadingView>(R.id.loading) }
    private val mpv by lazy { findViewById<MediaPlayerView>(R.id.mpv) }
    private val local_ads_view by lazy { findViewById<LocalAdsView>(R.id.localAdsView) }
    private val tv_count_down by lazy { findViewById<TextView>(R.id.tvCountDown) }
    private val iv_movie_poster by lazy { findViewById<ImageView>(R.id.iv_movie_poster) }
    private val ad_close by lazy { findViewById<Button>(R.id.ad_close) }
    private val btn_close by lazy { findViewById<ImageButton>(R.id.btn_close) }
    private val exo_fullscreen_button by lazy { findViewById<ImageView>(R.id.exo_fullscreen_button) }
    private val btn_exo_close by lazy { findViewById<ImageButton>(R.id.btn_exo_close) }
    private val btn_aspect_ratio by lazy { findViewById<ImageButton>(R.id.btn_aspect_ratio) }
    private val btn_screen_rotation by lazy { findViewById<ImageButton>(R.id.btn_screen_rotation) }

    /**
     * Injected at the start of the init block, before anything reads the auto-rotate preference.
     */
    @Inject
    lateinit var dataManagerInterface: DataManagerInterface

    /**
     * Injection must come first; inflateLayout must run before the lazy findViewById fields are
     * touched, and initLayout before initListener because initListener attaches a cancel listener
     * to the dialog.
     */
    init {
        Timber.d("here")
        (context.applicationContext as Flow).appComponent.inject(this)
        inflateLayout(context)
        initLayout()
        initListener()
    }

    /**
     * Reads the stored preference on each call, so a value saved by btn_screen_rotation or
     * lockDeviceRotation takes effect at once.
     */
    private fun isScreenAutoRotate() = dataManagerInterface.preference.let {
        it.isScreenAutoRotate
    }

    /**
     * Inflates the layout with this view as its parent, then sizes layout_player to the screen
     * width and the player height given by AndroidUtility.
     */
    private fun inflateLayout(context: Context) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.layout_a_wa_kyi_player,
            this
        )
        layout_player.layoutParams = ConstraintLayout.LayoutParams(
            AndroidUtility.getScreenWidth(context),
            AndroidUtility.getPlayerHeight(context)
        )
    }

    private fun initLayout() {
        mFullScreenDialog = Dialog(
            context,
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )
        mFullScreenDialog.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Returns this for chaining. The host's media observer and a second observer that forwards to
     * loadingMediaListener both go to mpv.initView; adsObserver is kept for the local ad view and
     * also registered on stateObserver.
     */
    fun init(
        activity: Activity,
        lifeCycle: Lifecycle,
        fragmentManager: FragmentManager,
        observer: Observer<MediaPlayerState>,
        adsObserver: Observer<LocalAdsMediaPlayerState>
    ): AWaKyiPlayerView {
        this.parentActivity = activity
        this.lifeCycle = lifeCycle
        this.fragmentManager = fragmentManager
        this.observer = adsObserver
        mpv.initView(lifeCycle, fragmentManager, observer, Observer {
            loadingMediaListener(it)
        })
        stateObserver.observeForever(adsObserver)
        return this
    }

    fun loadAdsListener(observer: Observer<LocalAdsMediaPlayerState>): AWaKyiPlayerView {
        return this
    }

    /**
     * Records the live flag here because full screen reads it later, then hands the stream to mpv.
     */
    fun from(url: String, title: String, isLiveStream: Boolean) {
        this.isLiveStream = isLiveStream
        mpv.from(url, title, isLiveStream)
    }

    /**
     * Returns 0 when mpv gives no position; duration() does the same.
     */
    fun currentPosition(): Long {
        return mpv.currentPosition() ?: 0
    }

    fun duration(): Long {
        return mpv.duration() ?: 0
    }

    fun isPlaying(): Boolean {
        return mpv.isPlaying()
    }

    fun seekTo(position: Long) {
        Timber.d("mvpPosition: $position")
        mpv.seekTo(position)
    }

    /**
     * Hides the poster, close and aspect ratio buttons and shows the player before starting mpv.
     * Orientation tracking starts only when auto-rotate is on and the sensor can report
     * orientation. READY and the ad end states call this too.
     */
    fun play() {
        btn_aspect_ratio.visibility = View.GONE
        iv_movie_poster.visibility = View.GONE
        btn_close.visibility = View.GONE
        player_frame.visibility = View.VISIBLE
        mpv.visibility = View.VISIBLE
        mpv.play()
        if (isScreenAutoRotate()) {
            if (orientationEventListener.canDetectOrientation()) {
                orientationEventListener.enable()
            }
        }
        handleScreenRotationUi()

    }

    fun pause() {
        mpv.pause()
    }

    /**
     * Called on AD_LOAD_FAILED; connects the local ad view's states to loadingAdsMediaListener and
     * loads mpv's ad url, which throws NullPointerException if mpv.ads() returns null.
     */
    fun setLocalAds() {
        Timber.d("MediaPlayerState: ${mpv.ads()}")
        local_ads_view.initView(lifeCycle, observer, Observer {
            loadingAdsMediaListener(it)
        })
        localAds(mpv.ads()!!)
    }

    private fun localAds(url: String) {
        local_ads_view.setAds(url)
    }

    /**
     * All click listeners are bound once here; the orientation listener is created at the end but
     * enabled only by play, the rotation button or onVisibilityAggregated.
     */
    private fun initListener() {
        exo_fullscreen_button.setOnClickListener {
            // keep the full screen player out of screenshots and screen recordings
            mFullScreenDialog.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            if (isFullscreenMode) {
                closeFullscreenDialog()
            } else {
                openFullscreenDialog()
            }
        }
        // Both close buttons share onBackPress, so they leave full screen when in it and otherwise
        // go back in the activity.
        btn_close.setOnClickListener {
            onBackPress()
        }
        btn_exo_close.setOnClickListener {
            onBackPress()
        }
        // Skipping releases the ad player and reports COMPLETED through stateObserver, which in
        // this view reaches only the host's adsObserver.
        ad_close.setOnClickListener {
            local_ads_view.release()
            stateObserver.value = LocalAdsMediaPlayerState.COMPLETED
        }
        // Returns the views to player_frame and resets the mode whenever the dialog is cancelled
        // rather than closed by this class.
        mFullScreenDialog.setOnCancelListener {
            if (isFullscreenMode) closeFullscreenDialog()
        }

        // Flips the stored preference, refreshes the icon and fullscreen button, then starts the
        // listener only if auto-rotate is now on and the sensor works.
        btn_screen_rotation.setOnClickListener {
            mFullScreenDialog.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            dataManagerInterface.preference.saveScreenAutoRotate(!isScreenAutoRotate())
            handleScreenRotationUi()
            if (isScreenAutoRotate()) {
                if (orientationEventListener.canDetectOrientation()) {
                    orientationEventListener.enable()
                } else orientationEventListener.disable()
            } else orientationEventListener.disable()
        }

        // Rotation needs three net readings in one direction: from counter 0, readings of 10°, 15°
        // and 20° give 1, 2, 3, and 3 > 2 resets the counter and closes full screen. Opposite
        // readings cancel each other out.
        orientationEventListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
                Timber.d("rotate: here")
                when {
                    // Near-upright portrait, within 30° either side of 0.
                    orientation in 0..30 || orientation >= 330 -> {
                        ++rotationCounter
                        if (rotationCounter > 2) {
                            rotationCounter = 0
                            closeFullscreenDialog()
                        }
                    }
                    // Either landscape side, 90° or 270° give or take 30°. Other angles, including
                    // upside down and ORIENTATION_UNKNOWN (-1), fall into else and leave the
                    // counter as it is.
                    orientation in 240..300 || orientation in 60..120 -> {
                        --rotationCounter
                        if (rotationCounter < -2) {
                            rotationCounter = 0
                            openFullscreenDialog()
                        }
                    }
                    else -> {
                    }
                }

            }
        }
    }

    /**
     * In full screen, leaving it also turns auto-rotate off so the orientation listener does not
     * reopen it straight away; otherwise back goes to the activity.
     */
    private fun onBackPress() {
        if (isFullscreenMode) {
            closeFullscreenDialog()
            lockDeviceRotation()
        } else
            parentActivity?.onBackPressed()
    }

    /**
     * Saves auto-rotate as off, stops the sensor and shows the fullscreen button again through
     * handleScreenRotationUi.
     */
    private fun lockDeviceRotation() {
        dataManagerInterface.preference.saveScreenAutoRotate(false)
        orientationEventListener.disable()
        handleScreenRotationUi()
    }

    /**
     * Restarts orientation tracking whenever the view becomes visible again with auto-rotate on.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isScreenAutoRotate() && isVisible) {
            if (orientationEventListener.canDetectOrientation()) {
                orientationEventListener.enable()
            } else orientationEventListener.disable()
        }
    }

    /**
     * The default true shows the poster and close button and hides player_frame; false reverses
     * all three.
     */
    fun showPosterHidePlayer(show: Boolean = true) {
        iv_movie_poster.visibility = if (show) View.VISIBLE else View.GONE
        btn_close.visibility = if (show) View.VISIBLE else View.GONE
        player_frame.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * Shows the poster area first, then loads the image from the server's image root joined with
     * urlPath, with the landscape placeholder shown while it loads.
     */
    fun poster(urlPath: String) {
        showPosterHidePlayer()
        GlideApp.with(this)
            .load(ServerSetting.imageRoot("https://media.example/iptv/") + urlPath)
            .placeholder(R.drawable.placeholder_landscape)
            .into(iv_movie_poster)
    }

    fun showAds() {
        mpv.showAds()
    }

    fun showAdAlert() {
        mpv.showAdAlert(20)
    }

    fun prepareAds(
        adsInterval: Int,
        adsFrequency: Int,
        adsShowTime: List<Int>,
        adsUrlList: List<String>
    ) {
        Timber.d("nativeADS: prepareAds")
        mpv.prepareAds(adsInterval, adsFrequency, adsShowTime, adsUrlList)
    }

    fun updateKaraoke(state: Int) {
        mpv.updateKaraoke(state)
    }

    /**
     * Releases both the main and the local ad player and stops orientation tracking when
     * auto-rotate is on.
     */
    fun releasePlayer() {
        mpv.release()
        local_ads_view.release()
        if (isScreenAutoRotate()) {
            orientationEventListener.disable()
        }
    }

    /**
     * Releases only the ad player and hides its view; the main player is left as it is.
     */
    fun releaseAdsPlayer() {
        local_ads_view.release()
        local_ads_view.visibility = View.GONE
        if (isScreenAutoRotate()) {
            orientationEventListener.disable()
        }
    }

    fun handleWaterMarkView(showTime: Long, hideTime: Long, msg: String) {
        mpv.handleWaterMarkView(showTime, hideTime, msg)
    }

    fun handleLogoView(logoUrl: String) {
        mpv.handleLogoView(logoUrl)

    }

    /**
     * Stops sensor updates once the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isScreenAutoRotate()) {
            orientationEventListener.disable()
        }
    }

    /**
     * Does nothing if already in full screen or if mpv is not playing, so rotation during
     * buffering or while the poster shows does not open it. Each view is removed from player_frame
     * before it is added to the dialog, because Android throws IllegalStateException for a view
     * that still has a parent.
     */
    fun openFullscreenDialog() {

        if (isFullscreenMode || !mpv.isPlaying())
            return

        isFullscreenMode = true

        // move the player views into the full screen dialog
        player_frame.removeView(mpv)
        mFullScreenDialog.addContentView(
            mpv,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )

        player_frame.removeView(loading_frame)
        mFullScreenDialog.addContentView(
            loading_frame,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )

        player_frame.removeView(local_ads_view)
        mFullScreenDialog.addContentView(
            local_ads_view,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )

        // Only live streams get the extra close button in full screen.
        if (isLiveStream){
            btn_exo_close.visibility = View.VISIBLE
        }

        btn_aspect_ratio?.visibility = View.VISIBLE
        exo_fullscreen_button?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_fullscreen_exit))
        // Full screen loads the stored aspect ratio; closing sets mpv back to fill.
        mpv.loadAspectRatio()
        mFullScreenDialog.show()
        parentActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        // Installs a new double-back key listener on the dialog each time full screen opens.
        handleBackPress()
    }

    /**
     * Forces portrait, then takes each view out of whatever parent the dialog gave it and appends
     * it to player_frame in the same order as on opening, mpv first, so the loading overlay and ad
     * view sit above the player.
     */
    fun closeFullscreenDialog() {

        if (!isFullscreenMode) {
            return
        }

        isFullscreenMode = false
        parentActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        (mpv.parent as ViewGroup).removeView(mpv)
        player_frame.addView(mpv)

        (loading_frame.parent as ViewGroup).removeView(loading_frame)
        player_frame.addView(loading_frame)

        (local_ads_view.parent as ViewGroup).removeView(local_ads_view)
        player_frame.addView(local_ads_view)

        if (isLiveStream)
            btn_exo_close.visibility = View.GONE
        btn_aspect_ratio?.visibility = View.INVISIBLE
        exo_fullscreen_button?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_fullscreen_enter))
        mpv.setAspectRatioToFill()
        // After a cancel the dialog is already gone, so it is dismissed only while still showing.
        if (mFullScreenDialog.isShowing)
            mFullScreenDialog.dismiss()
    }

    /**
     * Consumes every BACK key release in the dialog and shows a hint toast; two releases less than
     * 1000 ms apart call onDoubleClick, for example releases at 5000 ms and 5600 ms (600 < 1000).
     * Other keys return false and go on to the dialog.
     */
    abstract class DoubleBackPressListener(val context: Context) : DialogInterface.OnKeyListener {

        private var lastClickTime: Long = 0

        abstract fun onDoubleClick()

        override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                val clickTime = System.currentTimeMillis()
                if (clickTime - lastClickTime < 1000) {
                    onDoubleClick()
                    lastClickTime = 0
                }
                lastClickTime = clickTime
                Toast.makeText(
                    context, "Press Back again to exit Full Screen Mode",
                    Toast.LENGTH_SHORT
                ).show()
                return true
            }
            return false
        }

    }

    /**
     * The icon follows the preference, and the fullscreen button is hidden while auto-rotate is
     * on, so full screen is then reached only by turning the device.
     */
    private fun handleScreenRotationUi() {
        btn_screen_rotation.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (isScreenAutoRotate()) R.drawable.ic_screen_rotation else R.drawable.ic_screen_lock_rotation
            )
        )
        exo_fullscreen_button.visibility =
            if (isScreenAutoRotate()) View.GONE else View.VISIBLE
    }

    /**
     * Receives the local ad player's states from local_ads_view.initView in setLocalAds.
     */
    private fun loadingAdsMediaListener(state: LocalAdsMediaPlayerState) {
        Timber.d("localAdsMediaPlayerState: $state")
        // The ad states and the error states not named here fall through and do nothing.
        when (state) {
            LocalAdsMediaPlayerState.BUFFERING -> {
                loading_frame?.visibility = View.VISIBLE
                loading?.startAnimation()
                loading?.smoothToShow()
            }
            // Hides the loading overlay and starts the ad once it is ready.
            LocalAdsMediaPlayerState.READY -> {
                loading_frame?.visibility = View.GONE
                loading?.smoothToHide()
                loading?.stopAnimation()
                local_ads_view.play()
            }
            // Hides the ad and resumes the main content; play() also resets the player UI and
            // restarts orientation tracking.
            LocalAdsMediaPlayerState.COMPLETED -> {
                local_ads_view.visibility = View.GONE
                mpv.play()
                play()
                local_ads_view.release()
            }
            // Shows the ad view over the player and starts the skip countdown.
            LocalAdsMediaPlayerState.VIDEO_PLAYING -> {
                local_ads_view.visibility = View.VISIBLE
                showPosterHidePlayer(false)
                handleAdClose()

            }
            LocalAdsMediaPlayerState.VIDEO_PAUSE -> {
                mpv.pause()
            }
            // Each ad error hides the ad view and returns to the main content.
            LocalAdsMediaPlayerState.ERROR_FILE_DECRYPT -> {
                local_ads_view.visibility = View.GONE
                play()
                showPosterHidePlayer(false)
            }
            LocalAdsMediaPlayerState.ERROR_NOT_STREAMING -> {
                local_ads_view.visibility = View.GONE
                showPosterHidePlayer(false)
                play()
            }
            LocalAdsMediaPlayerState.ERROR_UNABLE_TO_CONNECT -> {
                local_ads_view.visibility = View.GONE
                showPosterHidePlayer(false)
                play()
            }

            else -> {

            }
        }
    }

    /**
     * Receives mpv's states through the observer given in init; null states are ignored.
     */
    private fun loadingMediaListener(state: MediaPlayerState?) {
        Timber.d("MediaPlayerState: $state")
        state?.let {
            when(it) {
                BUFFERING -> {
                    loading_frame?.visibility = View.VISIBLE
                    loading?.startAnimation()
                    loading?.smoothToShow()
                }
                // Every READY calls play(), which resets the visible controls and starts mpv
                // again.
                READY -> {
                    loading_frame?.visibility = View.GONE
                    loading?.smoothToHide()
                    loading?.stopAnimation()
                    play()
                }
                // Any stream error falls back to the poster and close button.
                ERROR_NOT_STREAMING,
                ERROR_UNABLE_TO_CONNECT,
                ERROR_FILE_DECRYPT -> {
                    showPosterHidePlayer()
                }
                // Hides the ad skip button so one left from an earlier local ad does not show over
                // the main content.
                VIDEO_PLAYING -> {
                    showPosterHidePlayer(false)
                    ad_close.visibility = View.INVISIBLE
                }
                AD_PLAYING -> {
                    mpv.pause()
                }
                // When mpv's own ad fails to load, the same ad url is played in the local ad view.
                AD_LOAD_FAILED -> {
                    Timber.d("MediaPlayerState: ad load fail ${mpv.ads()}")
                    setLocalAds()
                }
                else -> {

                }
            }
        }

    }

    /**
     * A double back press in full screen leaves it and locks rotation, like the close buttons do.
     */
    private fun handleBackPress() {
        mFullScreenDialog.setOnKeyListener(object : DoubleBackPressListener(context) {
            override fun onDoubleClick() {
                closeFullscreenDialog()
                lockDeviceRotation()
            }
        })
    }

    /**
     * Counts down 8 s in ticks of about 1 s, keeping the skip button hidden and showing the
     * seconds left rounded down, so 5400 ms shows "Skip in 5 sec". When it finishes, the skip
     * button appears and the text is hidden.
     */
    private fun handleAdClose() {
            object : CountDownTimer(8000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    ad_close?.visibility = View.INVISIBLE
                    tv_count_down?.visibility = View.VISIBLE
                    tv_count_down?.text = "Skip in ${millisUntilFinished/1000} sec"
                }
                override fun onFinish() {
                    ad_close?.visibility = View.VISIBLE
                    tv_count_down?.visibility = View.INVISIBLE
                }
            }.start()
    }
}
