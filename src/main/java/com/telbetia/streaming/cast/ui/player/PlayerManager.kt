/*
 * Runs two ExoPlayer instances tied to a lifecycle: a main player for streams and a separate
 * player for local ads, each turning playback callbacks into state values on its own LiveData.
 * initialize and initLocalAdsPlayer build a media source, create or reuse the player, attach it to
 * its view, prepare it paused and register the caller's observers with observeForever. The event
 * listeners map ExoPlayer states and source errors to MediaPlayerState or LocalAdsMediaPlayerState
 * values, and some errors re-prepare the player. release saves the window and position so a later
 * initMediaPlayer resumes there, and ON_DESTROY releases both players and detaches the main
 * observers.
 */
package com.telbetia.streaming.cast.ui.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.telbetia.streaming.cast.Flow
import com.telbetia.streaming.cast.task.NativeAdsView
import com.telbetia.streaming.cast.ui.player.listener.BandWidthListener
import com.telbetia.streaming.cast.utility.MyDownloadHelper
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Player.STATE_BUFFERING
import com.google.android.exoplayer2.Player.STATE_ENDED
import com.google.android.exoplayer2.Player.STATE_READY
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import com.google.android.gms.ads.AdLoader
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

class PlayerManager
    (context: Context, lifecycle: Lifecycle)
    : LifecycleObserver {

    private var context : Context
    private var mediaPlayer : SimpleExoPlayer? = null
    private var adsMediaPlayer : SimpleExoPlayer? = null
    // Starts at 0, which is none of ExoPlayer's playback state constants, so the first state
    // callback always goes through the when branch.
    private var previousPlaybackState : Int = 0
    private var previousAdsPlaybackState : Int = 0
    private var title : String? = ""
    private var url : String? = ""
    private var adsUrl : String? = ""
    private var uri : Uri? = null
    private var adsUri : Uri? = null
    // At 0 the first initMediaPlayer seeks to window 0, position 0 and keeps that position, while
    // C.INDEX_UNSET makes prepare reset to the default position.
    private var currentWindow : Int = 0
    private var currentPlaybackPosition : Long = 0


    private lateinit var mediaPlayerView : MediaPlayerView
    private lateinit var localAdsView : LocalAdsView
    private lateinit var eventObserver : Observer<MediaPlayerState>
    private lateinit var loadingObserver : Observer<MediaPlayerState>
    private lateinit var loadingAdsObserver : Observer<LocalAdsMediaPlayerState>
    // Declared above the init block because buildHttpDataSourceFactory, called there, reads it,
    // and property initializers run in declaration order; it uses the constructor parameter
    // because the context field is not assigned yet.
    private val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
    private lateinit var bandWidthListener : BandWidthListener

    // setValue delivers synchronously to observeForever observers, so two assignments in a row
    // reach observers as two separate states, for example BUFFERING then VIDEO_PAUSE.
    private val stateObserver = MutableLiveData<MediaPlayerState>()
    private val stateObserverAds = MutableLiveData<LocalAdsMediaPlayerState>()

    // Filled by appComponent.inject in the init block, so createMediaPlayer and buildMediaSource
    // only work after construction finishes.
    @Inject
    lateinit var trackSelector: DefaultTrackSelector
    @Inject
    lateinit var downloadHelper: MyDownloadHelper

    // Kept so the error handlers can prepare the same source again without rebuilding it.
    private var mediaSource : MediaSource? = null
    private var adsMediaSource : MediaSource? = null

    private var dataSourceFactory: DataSource.Factory

    private var nativeAdsView: NativeAdsView? = null
    private var adLoader: AdLoader? = null

    // Registering with the lifecycle is what makes onDestroy run, and injection needs the
    // application context to be a Flow, otherwise the cast throws.
    init {
        this.context = context
        dataSourceFactory = buildHttpDataSourceFactory()
        lifecycle.addObserver(this)
        ((this.context.applicationContext) as Flow).appComponent.inject(this)
    }

    // mediaPlayerView is stored before initMediaPlayer runs, because that method only creates a
    // player when the view is initialized; the observers stay attached until removeObserver runs
    // in onDestroy.
    fun initialize (
        url : String, title : String,
        mediaPlayerView: MediaPlayerView, eventObserver: Observer<MediaPlayerState>,
        loadingObserver : Observer<MediaPlayerState>
        ) {
        this.url = url
        this.uri = Uri.parse(url)
        this.title = title
        this.mediaPlayerView = mediaPlayerView
        this.eventObserver = eventObserver
        this.loadingObserver = loadingObserver
        bandWidthListener = BandWidthListener(title)
        mediaSource = buildMediaSource(uri!!)
        initMediaPlayer(mediaSource)
        stateObserver.observeForever(eventObserver)
        stateObserver.observeForever(loadingObserver)
    }

    // localAdsView must be stored before initAdsMediaPlayer, which reads its context and attaches
    // the player to it.
    fun initLocalAdsPlayer(url : String, localAdsView: LocalAdsView,
                           eventObserver: Observer<LocalAdsMediaPlayerState>,
                           loadingObserver: Observer<LocalAdsMediaPlayerState>) {
        this.adsUrl = url
        this.adsUri = Uri.parse(adsUrl)
        this.localAdsView = localAdsView
        adsMediaSource = buildMediaSource(adsUri!!)
        initAdsMediaPlayer(adsMediaSource)
        stateObserverAds.observeForever(eventObserver)
        stateObserverAds.observeForever(loadingObserver)
    }

    // Only the main player gets the injected track selector; the ads player uses the builder's
    // default.
    private fun createMediaPlayer(context: Context): SimpleExoPlayer = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build()

    private fun createAdsMediaPlayer(context: Context): SimpleExoPlayer = SimpleExoPlayer.Builder(context).build()

    // Reuses an existing ads player or creates one, prepares it with the given source and leaves
    // it paused until adPlay sets playWhenReady.
    private fun initAdsMediaPlayer(mediaSource: MediaSource?): SimpleExoPlayer? {
        if (adsMediaPlayer == null) {
            Timber.d("initMediaAdsPlayer: Media Ads Player is null, creating new")
            adsMediaPlayer = createAdsMediaPlayer(localAdsView.context)
        }
        localAdsView.setPlayer(adsMediaPlayer)
        adsMediaPlayer?.let {
            // prepare
            it.prepare(mediaSource)
            // add listeners
            it.addListener(adsPlayerEventListener)
            it.addVideoListener(videoListener)
            // start or resume
            it.setPlayWhenReady(false)
        }
        return adsMediaPlayer
    }

    // Without an initialized view no player is created, so only an existing player is prepared;
    // the bandwidth listener is added only together with a new player, matching its removal in
    // release.
    private fun initMediaPlayer(mediaSource: MediaSource?): SimpleExoPlayer? {
        Timber.d("initMediaPlayer: $title")
        if (::mediaPlayerView.isInitialized) {
            if (mediaPlayer == null) {
                Timber.d("initMediaPlayer: Media Player is null, creating new")
                mediaPlayer = createMediaPlayer(mediaPlayerView.context)
                // bandwidth listener
                bandwidthMeter.addEventListener(Handler(Looper.getMainLooper()), bandWidthListener)
            }
            mediaPlayerView.setPlayer(mediaPlayer)
        }
        mediaPlayer?.let {
            Timber.d("PlayerManager: ${it.currentPosition}")
            // After release saved window 0 at 42000 ms, this seeks there and prepare keeps that
            // position; after a BehindLiveWindowException the window is C.INDEX_UNSET, so prepare
            // resets to the default position instead.
            val isAtLiveWindow = currentWindow != C.INDEX_UNSET
            if (isAtLiveWindow) {
                it.seekTo(currentWindow, currentPlaybackPosition)
            }
            // prepare
            it.prepare(mediaSource, !isAtLiveWindow, false)
            // add listeners
            it.addListener(playerEventListener)
            it.addVideoListener(videoListener)
            // start or resume
            it.setPlayWhenReady(false)
        }
        return mediaPlayer
    }

    private val playerEventListener = object : Player.EventListener {
        override fun onPlayerError(e: ExoPlaybackException?) {
            Timber.d("onPlayerError: $e")
            e?.let {
               handleSourceException(e)
            }
        }
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Only this listener reads and writes this field. A repeated playback state reports
            // only whether playback is running or paused.
            if(previousPlaybackState == playbackState){
                if (playWhenReady) stateObserver.value = MediaPlayerState.VIDEO_PLAYING
                else stateObserver.value = MediaPlayerState.VIDEO_PAUSE
                return
            }
            // An IDLE state publishes nothing but is still recorded below. Example: READY arrives
            // with playWhenReady false, giving READY; then play() repeats READY with playWhenReady
            // true, so the early branch publishes VIDEO_PLAYING.
            when (playbackState) {
                STATE_BUFFERING -> {
                    stateObserver.value = MediaPlayerState.BUFFERING
                    stateObserver.value = MediaPlayerState.VIDEO_PAUSE
                }
                STATE_READY -> {
                    stateObserver.value = MediaPlayerState.READY
                    if (playWhenReady) stateObserver.value = MediaPlayerState.VIDEO_PLAYING
                }
                STATE_ENDED -> {
                    stateObserver.value = MediaPlayerState.COMPLETED
                }
            }
            previousPlaybackState = playbackState
        }
    }

    private val adsPlayerEventListener = object  : Player.EventListener {
        override fun onPlayerError(e: ExoPlaybackException?) {
            super.onPlayerError(e)
            e?.let {
                handleAdsSourceException(e)
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if(previousAdsPlaybackState == playbackState){
                if (playWhenReady) stateObserverAds.value = LocalAdsMediaPlayerState.VIDEO_PLAYING
                else stateObserverAds.value = LocalAdsMediaPlayerState.VIDEO_PAUSE
                return
            }
            // Same mapping as the main listener, except that a new READY state with playWhenReady
            // publishes AD_PLAYING, while a repeated state publishes VIDEO_PLAYING.
            when (playbackState) {
                STATE_BUFFERING -> {
                    stateObserverAds.value = LocalAdsMediaPlayerState.BUFFERING
                    stateObserverAds.value = LocalAdsMediaPlayerState.VIDEO_PAUSE
                }
                STATE_READY -> {
                    stateObserverAds.value = LocalAdsMediaPlayerState.READY
                    if (playWhenReady) stateObserverAds.value = LocalAdsMediaPlayerState.AD_PLAYING
                }
                STATE_ENDED -> {
                    stateObserverAds.value = LocalAdsMediaPlayerState.COMPLETED
                }
            }
            previousAdsPlaybackState = playbackState
        }
    }

    // Shared by both players and only logs, so attaching it twice changes nothing but log output.
    private val videoListener = object : VideoListener {
        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            Timber.d("PlayerManger:currentposition ${currentPosition()}")
            Timber.d("onVideoSizeChanged: $width x $height")
        }
    }

    fun setVolume(value:  Float) { mediaPlayer?.volume = value }
    // These getters return zero when no player exists, so rewind and fastForward still compute a
    // target without a player.
    fun getVolume() : Float =  mediaPlayer?.volume ?: 0f
    fun currentPosition() : Long =  mediaPlayer?.currentPosition?: 0
    fun duration() : Long =  mediaPlayer?.duration?: 0

    fun seekTo(position: Long) = mediaPlayer?.seekTo(position)

    // Window and position are read before the player is released and nulled; with no player they
    // become 0 and 0, so the next initialize starts from the beginning.
    fun release() {
        Timber.d("release: ")
        currentWindow = mediaPlayer?.currentWindowIndex ?: 0
        currentPlaybackPosition = currentPosition()
        mediaPlayer?.run {
            stop()
            release()
            removeListener(playerEventListener)
            removeVideoListener(videoListener)
            bandwidthMeter.removeEventListener(bandWidthListener)
        }
        mediaPlayer = null
    }

    // Unlike release(), this stops and releases the ads player and drops the reference without
    // saving a position.
    fun adsPlayerRelease() {
        adsMediaPlayer?.run {
            stop()
            release()
            removeListener(adsPlayerEventListener)
            removeVideoListener(videoListener)
        }
        adsMediaPlayer = null
    }

    // A null tracker or no download request for the URI gives an HLS source over the network;
    // otherwise the source is built from the stored download request with the helper's data source
    // factory.
    private fun buildMediaSource(uri: Uri): MediaSource {
        Timber.d("buildMediaSource: creating")
        // A fresh factory is built each time, so the main and ads sources do not share one
        // instance.
        dataSourceFactory = DefaultDataSourceFactory(this.context, buildHttpDataSourceFactory())
        return if(downloadHelper.getDownloadTracker()?.getDownloadRequest(uri) == null){
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
        }
        else{
            DownloadHelper.createMediaSource(
                downloadHelper.getDownloadTracker()?.getDownloadRequest(uri) ,
                downloadHelper.buildDataSourceFactory()
            )
        }
    }

    // The same bandwidth meter is passed to the HTTP factory and the outer factory, so network
    // transfers update the estimates that BandWidthListener receives; redirects between HTTP and
    // HTTPS are followed.
    private fun buildHttpDataSourceFactory(): DataSource.Factory {
        val userAgent = Util.getUserAgent(context, "MyanmarCast")
        val http =  DefaultHttpDataSourceFactory(
            userAgent,
            bandwidthMeter,
            DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
            DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
            true /* allowCrossProtocolRedirects */
        )
        http.defaultRequestProperties.set("User-Agent", "android")
        return DefaultDataSourceFactory(context, bandwidthMeter, http)
    }

    // Does nothing until initLocalAdsPlayer has created the ads player.
    fun adPlay() {
        adsMediaPlayer?.let {
            it.setPlayWhenReady(true)
        }
    }

    // Playback starts once the player is ready, and the event listener then publishes
    // VIDEO_PLAYING.
    fun play() {
        mediaPlayer?.let {
            it.setPlayWhenReady(true)
        }
        var videoWatchedTime:Long=0
        var handler = Handler()
        handler.postDelayed (
            object: Runnable {
                override fun run() {
                    videoWatchedTime=currentPosition()/1000
                    Timber.d("ResumeState: $videoWatchedTime")
                }
        },1000)
    }

    fun isPlaying() : Boolean? { return mediaPlayer?.isPlaying }
    fun isAdPlaying() : Boolean? { return mediaPlayer?.isPlayingAd }
    fun pause() { mediaPlayer?.let { it.setPlayWhenReady(false) } }
    // Clamped at both ends: at 4000 ms rewind seeks to max(0, -6000) = 0, and at 55000 ms of a
    // 60000 ms stream fastForward seeks to min(60000, 65000) = 60000.
    fun rewind() { seekTo(max(0L, currentPosition() - TEN_SECONDS)) }
    fun fastForward() { seekTo(min(duration(), currentPosition() + TEN_SECONDS)) }

    // Only source errors are handled, and the loop walks the whole cause chain, so several causes
    // can each set a state and the last match is the value observers end with.
    // InvalidResponseCodeException must stay before HttpDataSourceException because it is a
    // subclass and would otherwise take the reconnect branch.
    private fun handleSourceException(e: ExoPlaybackException) {
        if (e.type == ExoPlaybackException.TYPE_SOURCE) {
            var cause: Throwable? = e.sourceException
            while (cause != null) {
                when (cause) {
                    is InvalidResponseCodeException -> stateObserver.value = MediaPlayerState.ERROR_NOT_STREAMING
                    is FileDataSourceException, is FileNotFoundException -> stateObserver.value = MediaPlayerState.ERROR_FILE_DECRYPT
                    is BehindLiveWindowException -> {
                        // release() sets mediaPlayer to null and the saved window is cleared.
                        // initMediaPlayer then builds a new player that starts at the live edge
                        // before playback restarts.
                        release()
                        currentWindow = C.INDEX_UNSET
                        initMediaPlayer(mediaSource)
                        mediaPlayer?.setPlayWhenReady(true)
                    }
                    is HttpDataSourceException -> {
                        // Re-prepares the existing player paused at the saved window and position,
                        // then reports the connection error.
                        initMediaPlayer(mediaSource)
                        stateObserver.setValue(MediaPlayerState.ERROR_UNABLE_TO_CONNECT)
                    }
                    is IllegalStateException -> stateObserver.value = MediaPlayerState.ERROR_UNSPECIFIED
                }
                cause = cause.cause
            }
        }
    }

    // Mirrors handleSourceException for the ads player, but a BehindLiveWindowException
    // re-prepares the same player without releasing it and then resumes playback.
    private fun handleAdsSourceException(e: ExoPlaybackException) {
        if (e.type == ExoPlaybackException.TYPE_SOURCE) {
            var cause: Throwable? = e.sourceException
            while (cause != null) {
                when(cause) {
                    is InvalidResponseCodeException -> stateObserverAds.value = LocalAdsMediaPlayerState.ERROR_NOT_STREAMING
                    is FileDataSourceException, is FileNotFoundException  -> stateObserverAds.value = LocalAdsMediaPlayerState.ERROR_FILE_DECRYPT
                    is BehindLiveWindowException -> {
                        initAdsMediaPlayer(adsMediaSource)
                        adsMediaPlayer?.setPlayWhenReady(true)
                    }
                    is HttpDataSourceException -> {
                        initAdsMediaPlayer(adsMediaSource)
                        stateObserverAds.setValue(LocalAdsMediaPlayerState.ERROR_UNABLE_TO_CONNECT)
                    }
                    is IllegalStateException -> stateObserverAds.value = LocalAdsMediaPlayerState.ERROR_UNSPECIFIED
                }
                cause = cause.cause
            }
        }
    }

    companion object {
        /**
         * 10 seconds, i.e. 10000 ms, used by rewind and fastForward.
         */
        private val TEN_SECONDS = TimeUnit.SECONDS.toMillis(10)
    }

    // Called through the lifecycle observer registered in init; both players are released before
    // the main observers are detached.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY )
    fun onDestroy() {
        release()
        adsPlayerRelease()
        removeObserver()

    }

    // The isInitialized checks let this run even when initialize was never called.
    private fun removeObserver() {
        if(::eventObserver.isInitialized){
            stateObserver.removeObserver(eventObserver)
        }
        if(::loadingObserver.isInitialized){
            stateObserver.removeObserver(loadingObserver)
        }


    }

}
