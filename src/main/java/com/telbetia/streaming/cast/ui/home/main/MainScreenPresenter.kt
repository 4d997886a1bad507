/*
 * Drives the home screen by requesting data and handing each result to the attached view on the
 * main thread. On attach it loads the account type and the provider list; on request it loads
 * channels, the active theme's categories, content per category, recent playbacks and download
 * status. Playing a live item is a chain: authorizedForPlay fetches the stream record, decryptURL
 * loads the stored credential, buildURLToPlay produces the playable URL, then the view streams and
 * a watermark is requested. Viewing time is kept in a local table, where a start inserts a row and
 * an end updates that row and then submits the tracking.
 */
package com.telbetia.streaming.cast.ui.home.main

import com.telbetia.streaming.cast.data.network.ServerSetting
import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.data.database.entity.Credential
import com.telbetia.streaming.cast.data.database.entity.DownloadedVideo
import com.telbetia.streaming.cast.data.database.entity.ViewTrack
import com.telbetia.streaming.cast.data.network.model.Asset
import com.telbetia.streaming.cast.data.network.model.Category
import com.telbetia.streaming.cast.data.network.model.Live
import com.telbetia.streaming.cast.data.network.model.LYPSuccess
import com.telbetia.streaming.cast.ui.base.BasePresenter
import com.telbetia.streaming.cast.utility.Hash
import com.telbetia.streaming.cast.utility.StringFormatUtility
import com.telbetia.streaming.cast.utility.extensions.bothThread

import io.reactivex.Completable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import retrofit2.HttpException

import timber.log.Timber

class MainScreenPresenter<V : MainScreenView> @Inject constructor(dataManagerInterface: DataManagerInterface) :
    BasePresenter<V>(dataManagerInterface), MainScreenPresenterInterface<V> {
    /**
     * Holds only the play-authorization subscription, so clearing it cancels that chain and no
     * other request.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Read once when the presenter is built, and used by getUserInfo and getWaterMark; the play
     * and credential lookups read preferenceInterface.user again at call time.
     */
    internal var user: String = preferenceInterface.user
    private var disposableWaterMark: Disposable? = null
    /**
     * Makes recordEndTime act only after a start, and only once for each start.
     */
    private var isRecordingStarted = false
    /**
     * Row id returned by the insert in recordStartTime, assigned on that background thread and
     * narrowed to Int when the row is updated.
     */
    private var trackingRecordId: Long = 0
    override fun getPlayedChannel(): Int = preferenceInterface.playingChannel

    /**
     * Read from the provider on every access rather than cached, and mixed into the stream key.
     */
    private val identifier: String
        get() = dataManagerInterface.deviceIdProvider.deviceId

    /**
     * Both requests start as soon as a view attaches, and their failures are ignored.
     */
    override fun onAttach(baseView: V) {
        super.onAttach(baseView)
        getUserInfo()
        getProviderList()
    }

    /**
     * Loading is shown on subscribe and hidden on both success and error, so a failed request
     * still clears the indicator.
     */
    override fun getChannelList() {
        apiServiceV2.getChannelsV2
            .bothThread()
            .doOnSubscribe { baseView?.showLoading() }
            .subscribe(
                { channelList ->
                    run {
                        baseView?.renderChannelsList(channelList)
                        baseView?.hideLoading()
                    }
                },
                { error -> baseView?.hideLoading() })
            .isDisposed
    }

    /**
     * The result goes to preferences and never to the view.
     */
    override fun getUserInfo() {
        apiServiceV2.getUserInfo(user)
            .bothThread()
            .subscribe(
                { v -> preferenceInterface.saveAccountType(v.data?.accountType!!) },
                { error -> })
            .isDisposed
    }

    override fun getThemes() {
        apiServiceV2.activeThemeV2
            .bothThread()
            .doOnSubscribe { baseView?.showLoading() }
            .subscribe(
                { theme ->
                    run {
                        baseView?.hideLoading()
                        val screens = theme.data!!.screens
                        // Only the first screen's categories are shown; an empty screen list
                        // leaves the view unchanged apart from hiding loading.
                        if (screens!!.isNotEmpty()) {
                            baseView?.attachInfiniteView(screens[0].categories!!)
                        }
                    }
                },
                { baseView?.hideLoading() })
            .isDisposed
    }

    override fun getProviderList() {
        apiServiceV2.getProvidersV2
            .bothThread()
            .subscribe(
                { providers -> baseView?.onProviderListReceived(providers.data) },
                { error -> })
            .isDisposed

    }

    override fun getContentListByCategory(category: Category) {
        // The category's associated URL is relative, so it is appended to the server base URL to
        // form the request address.
        apiServiceV2.getContentListV2(ServerSetting.baseUrl + category.associatedUrl)
            .bothThread()
            .subscribe({ renderedList ->
                baseView?.renderCategorizedView(
                    category,
                    renderedList
                )
            }, { })
            .isDisposed

    }

    override fun savePlayingChannel(pointer: Int) {
        preferenceInterface.savePlayingChannel(pointer)
    }


    /**
     * A 402 status means the content needs a subscription. Any other HTTP code, or a non-HTTP
     * failure such as a network error, is reported as an authorization failure with the formatted
     * error text.
     */
    override fun authorizedForPlay(videoId: Int) {
        if (disposableWaterMark != null) disposableWaterMark!!.dispose()
        compositeDisposable.add(apiServiceV2.getLiveVideo(preferenceInterface.user, videoId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ live ->
                decryptURL(live, videoId)
            },
                { throwable ->
                    val error = StringFormatUtility.getErrorResponse(throwable)
                    baseView?.hideLoading()
                    if (throwable is HttpException) {
                        if (throwable.code() == 402)
                            baseView?.onSubscriptionNeed(error)
                        else
                            baseView?.onAuthorizationFailed(error)
                    } else
                        baseView?.onAuthorizationFailed(error)
                })
        )
    }

    override fun recordStartTime(videoId: Int) {
        isRecordingStarted = true
        val viewTrackDAO = localStorage.database().viewTrackDAO()
        val viewTrack = ViewTrack()
        // The insert runs on a new thread. The row is typed 3 and starts with start and end set to
        // now and both video positions at 0, so a view that is never ended still leaves a complete
        // row.
        Thread(Runnable {
            viewTrack.videoId = videoId
            viewTrack.startTime = StringFormatUtility.getFormattedCurrentTime()
            viewTrack.endTime = StringFormatUtility.getFormattedCurrentTime()
            viewTrack.videoStartTime = "0"
            viewTrack.videoEndTime = "0"
            viewTrack.activePack = ""
            viewTrack.isStatus = false
            viewTrack.type = 3
            trackingRecordId = viewTrackDAO.insert(viewTrack)
        }).start()
    }

    override fun recordEndTime() {
        // With no prior start there is no row to update, so nothing is written or submitted.
        if (!isRecordingStarted) return
        isRecordingStarted = false
        val viewTrackDAO = localStorage.database().viewTrackDAO()
        // The end time is set on the row from recordStartTime. The submit is chained with
        // doOnComplete, so it runs only after the update and includes the new end time.
        Completable.fromAction {
            viewTrackDAO.updateViewTrackById(
                trackingRecordId.toInt(),
                StringFormatUtility.getFormattedCurrentTime(),
                "0"
            )
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { postVideoViewTrack() }
            .subscribe()
    }

    private fun postVideoViewTrack() {
        dataManagerInterface.submitViewTracking()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<LYPSuccess> {
                override fun onSubscribe(d: Disposable) {}
                // After a successful submit, rows whose status is true are deleted on a new
                // thread; on error nothing is deleted.
                override fun onSuccess(lypSuccess: LYPSuccess) {
                    Thread(Runnable { localStorage.database().viewTrackDAO().deleteByStatus(true) }).start()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    override fun getPlayBackContinueList() {
        localStorage.database().playBackContinueDAO()
            .getAllPlayBack()
            .bothThread()
            .subscribe(
                { playbacks -> baseView?.loadRecentlyPlayedVideos(playbacks)},
                { error -> })
            .isDisposed
    }

    /**
     * The current user's credential supplies the access token for the IV. If it cannot be loaded,
     * the view gets a fixed not-authorized message instead of a stream.
     */
    private fun decryptURL(live: Live, videoId: Int) {
        localStorage.database().credentialDAO().findByUID(preferenceInterface.user)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Credential> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(user: Credential) {
                    val finalUrl = buildURLToPlay(live, user)

                    baseView?.stream(finalUrl)
                    // Asked for once the player has the stream: starting the player clears a
                    // watermark set up before it.
                    getWaterMark(videoId, 3)
                }

                override fun onError(e: Throwable) {
                    baseView?.onAuthorizationFailed("You're not authorized to watch. Please log out and try again")
                }
            })
    }

    override fun isDownloaded(asset: Asset) {
        val downloadedVideoDAO = localStorage.database().downloadedVideoDAO()
        // A null asset id is looked up as 0, and any lookup error is reported to the view as a
        // null download.
        downloadedVideoDAO.findByContentId(asset.id ?: 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<DownloadedVideo> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(downloadedVideo: DownloadedVideo) {
                    baseView?.isDownloadedResult(asset, downloadedVideo)
                }

                override fun onError(e: Throwable) {
                    baseView?.isDownloadedResult(asset, null)
                }

            })

    }

    // Key comes from the device id and the stream's secret key, IV from the user's access token
    private fun buildURLToPlay(live: Live, user: Credential): String {
        // A missing domain or path becomes an empty string. The first 16 characters of each
        // Hash.md5 result are used. Domain and path are decrypted separately with the same key and
        // IV, then joined with the domain first.
        val baseURL = if (live.data?.httpStreamingDomain != null) live.data!!.httpStreamingDomain else ""
        val path = if (live.data != null && live.data!!.hlsSdStreamingPath != null) live.data!!.hlsSdStreamingPath else ""
        val token = user.accessToken
        val ivUser = Hash.md5(token)!!.substring(0, 16)
        val keyServer = Hash.md5(identifier + live.data?.secretKey)!!.substring(0, 16)
        val finalUrl = Hash.decryptURl(baseURL!!, keyServer, ivUser) + Hash.decryptURl(path!!, keyServer, ivUser)
        return finalUrl
    }

    /**
     * vodType is passed through unchanged, and the play chain always sends 3. A failure is only
     * logged, so playback goes on without a watermark.
     */
    override fun getWaterMark(cid: Int, vodType: Int) {
        apiServiceV2.getWaterMark(user, cid, vodType)
            .bothThread()
            .subscribe(
                { waterMark ->
                    baseView?.onWaterMarkReceived(
                        waterMark.data!!
                    )
                },
                { Timber.d("getWaterMark: not shown") })
            .isDisposed
    }

    /**
     * Unlike dispose, clear leaves the container able to take new subscriptions, so a later
     * authorizedForPlay still works.
     */
    override fun clearCompositeDisposable() {
        compositeDisposable.clear()
    }
}
