/*
 * A PlayerView subclass that plays one local ad video with every player control hidden. initView
 * must run first: it stores the lifecycle and both state observers, hides the controls, and
 * replaces any existing PlayerManager with a new one bound to that lifecycle. setAds then logs an
 * analytics event and passes the URL, this view and both observers to
 * PlayerManager.initLocalAdsPlayer, while play and release forward to the manager. The
 * aspect-ratio helpers read the stored preference and set the resize mode of views found by id
 * inside this view's hierarchy.
 */
package com.telbetia.streaming.cast.ui.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.telbetia.streaming.cast.Flow
import com.telbetia.streaming.cast.R
import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.utility.FirebaseHelper
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import timber.log.Timber

class LocalAdsView(ctx: Context, attrs: AttributeSet) :
    PlayerView(ctx, attrs) {

    /**
     * Stays null until initView runs, and play, release and setAds do nothing while it is null.
     */
    private var playerManager: PlayerManager? = null

    /**
     * Read only by handleControllerVisibility: false selects volume 10f and the volume-on icon,
     * and true selects volume 0f and the volume-off icon.
     */
    private var isSoundMute = false
    /**
     * When true, handleControllerVisibility clears the play and pause images. When false, it sets
     * the ExoPlayer play and pause icons.
     */
    private var isLiveStream = false
    private var lifeCycle: Lifecycle? = null
    /**
     * Assigned only in initView, before playerManager is created. setAds reads these only once
     * playerManager is non-null, so they are always set by then.
     */
    private lateinit var observer: Observer<LocalAdsMediaPlayerState>
    private lateinit var loadingObserver: Observer<LocalAdsMediaPlayerState>
    private var fragmentManager: FragmentManager? = null

    /**
     * Filled in by the init block through the application's component, so it is ready before
     * loadAspectRatio can read the preference.
     */
    @Inject
    lateinit var dataManagerInterface: DataManagerInterface

    /**
     * The application context must be the Flow application class, or this cast throws during
     * construction.
     */
    init {
        (context.applicationContext as Flow).appComponent.inject(this)
    }

    fun initView(
        lifeCycle: Lifecycle, observer: Observer<LocalAdsMediaPlayerState>,
        loadingObserver: Observer<LocalAdsMediaPlayerState>
    ) {
        this.lifeCycle = lifeCycle
        this.observer = observer
        this.loadingObserver = loadingObserver

        // Hides all controls on every initView call, including repeated calls.
        handleControllerVisibility()
        initListener()

        // Releases the previous manager first, so calling initView again does not leave an old ads
        // player alive next to the new one.
        if (playerManager != null) {
            playerManager?.adsPlayerRelease()
            playerManager = null
        }
        playerManager = PlayerManager(context, lifeCycle)
    }

    fun play() {
        if (playerManager != null) {
            playerManager?.adPlay()
        }
    }

    /**
     * Keeps the playerManager reference, so the manager is replaced only by the next initView.
     */
    fun release() {
        if (playerManager != null) {
            playerManager?.adsPlayerRelease()
        }
    }

    fun setAds(url: String) {
        Timber.d("MediaPlayer: url: $url")
        // The event is logged on every call, even when no manager exists yet and nothing is
        // played.
        FirebaseHelper.firebaseLogEvent(FirebaseAnalytics.getInstance(context), "ads_local_show")

        if (playerManager != null) {
            // Passes this view as the player's display surface, together with the observers stored
            // by initView.
            playerManager?.initLocalAdsPlayer(
                url,
                this,
                observer,
                loadingObserver
            )
        }
    }

    private fun initListener() {
    }

    /**
     * Applies the stored resize mode to the child with id localAdsView. It then picks the button
     * icon from the mpv view's current mode rather than from the stored value. For example, if the
     * preference is FILL but mpv is FIXED_WIDTH, the fixed-width icon is shown.
     */
    fun loadAspectRatio() {
        val screenAspectRatio = dataManagerInterface.preference.aspectRatio
        val aspectRatioView = findViewById<LocalAdsView>(R.id.localAdsView)
        aspectRatioView.resizeMode = screenAspectRatio
        updateAspectRatioBtnIcon(findViewById<MediaPlayerView>(R.id.mpv).resizeMode)
    }

    fun setAspectRatioToFill() {
        val aspectRatioView = findViewById<LocalAdsView>(R.id.localAdsView)
        aspectRatioView.resizeMode = RESIZE_MODE_FILL
    }

    /**
     * Any other mode, such as ZOOM or FIT, leaves the current icon unchanged.
     */
    private fun updateAspectRatioBtnIcon(screenAspectRatio: Int) {
        when (screenAspectRatio) {
            RESIZE_MODE_FIXED_WIDTH -> {
                findViewById<ImageButton>(R.id.btn_aspect_ratio).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_aspect_ratio_fixed_width
                    )
                )
            }
            RESIZE_MODE_FIXED_HEIGHT -> {
                findViewById<ImageButton>(R.id.btn_aspect_ratio).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_aspect_ratio_fixed_height
                    )
                )
            }
            RESIZE_MODE_FILL -> {
                findViewById<ImageButton>(R.id.btn_aspect_ratio).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_aspect_ratio_fill
                    )
                )
            }
        }
    }

    // Ads playback shows no player controls
    private fun handleControllerVisibility() {
        // INVISIBLE rather than GONE keeps each control's layout space, so the video area does not
        // shift.
        findViewById<View>(R.id.bg_view_top).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.btn_exo_close).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.exo_position).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.exo_duration).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.btn_rew).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.btn_ffwd).visibility = View.INVISIBLE

        findViewById<TextView>(R.id.video_title).visibility = View.INVISIBLE

        findViewById<DefaultTimeBar>(R.id.exo_progress).visibility = View.INVISIBLE
        findViewById<View>(R.id.exo_fake_progress_bar).visibility = View.INVISIBLE
        findViewById<View>(R.id.exo_fake_progress_position).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.lbl_live).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.exo_play).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.exo_pause).visibility = View.INVISIBLE

        findViewById<ImageButton>(R.id.btn_audio_track_selector).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.btn_aspect_ratio).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.btn_screen_rotation).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.btn_audio).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.btn_video_track_selector).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.exo_fullscreen_button).visibility = View.INVISIBLE
        findViewById<View>(R.id.bg_view_bottom).visibility = View.INVISIBLE

        if (isLiveStream) {
            // Resource id 0 clears the image, so the buttons show nothing for a live stream.
            findViewById<ImageButton>(R.id.exo_play).setImageResource(0)
            findViewById<ImageButton>(R.id.exo_pause).setImageResource(0)
        } else {
            findViewById<ImageButton>(R.id.exo_play).setImageResource(R.drawable.ic_exo_play)
            findViewById<ImageButton>(R.id.exo_pause).setImageResource(R.drawable.ic_exo_pause)
        }

        // Runs as part of initView, so the volume choice is reapplied each time the view is
        // initialised.
        if (isSoundMute) {
            playerManager?.setVolume(0f)
            findViewById<ImageButton>(R.id.btn_audio)
                .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_volume_off))
        } else {
            playerManager?.setVolume(10f)
            findViewById<ImageButton>(R.id.btn_audio)
                .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_volume_on))
        }
    }
}
