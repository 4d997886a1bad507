/*
 * Drives a content detail screen: it loads content details, watch-later state, every episode page,
 * video authorization and a watermark through `apiServiceV2`, and sends each result to `baseView`
 * with a loading indicator around most requests. The local database keeps resume positions and
 * view-tracking rows. `recordStartTime` and `recordEndTime` work as a pair through
 * `isRecordingStarted` and `trackingRecordId`. Episode pages build up in the shared `episodes`
 * list across chained requests, and only then is the last played episode looked up. `clearData`
 * resets the stored preferences and empties four local tables.
 */
package com.telbetia.streaming.cast.ui.content.detail

import com.telbetia.streaming.cast.data.network.ServerSetting
import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.data.database.entity.PlayBack
import com.telbetia.streaming.cast.data.database.entity.ViewTrack
import com.telbetia.streaming.cast.data.network.model.Asset
import com.telbetia.streaming.cast.data.network.model.Video
import com.telbetia.streaming.cast.ui.base.BasePresenter
import com.telbetia.streaming.cast.utility.StringFormatUtility
import com.telbetia.streaming.cast.utility.extensions.bothThread

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import retrofit2.HttpException

import timber.log.Timber

class DetailPresenter <V : DetailView> @Inject constructor(dataManager: DataManagerInterface) : BasePresenter<V>(dataManager), DetailPresenterInterface<V> {

    /**
     * Holds the episodes collected across all pages of the current `getEpisodeList` request; each
     * new request replaces it with a new list.
     */
    private var episodes: MutableList<Asset> = ArrayList()
    /**
     * Holds the number of the last requested page; it starts at 0 so that the first increment asks
     * for page 1.
     */
    private var currentPageId: Int = 0
    /**
     * Only `authorizeVideoPlay` adds its subscription here, so `clearCompositeDisposable` cancels
     * just that request.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Set by `recordStartTime` and cleared by `recordEndTime`, so an end call without a matching
     * start does nothing.
     */
    private var isRecordingStarted: Boolean = false
    /**
     * Holds the row id returned by the view-track insert; it is assigned on a background thread,
     * so it holds the new id only once that insert has finished.
     */
    private var trackingRecordId: Long = 0
    private fun getUser() = dataManagerInterface.preference.user

    override fun getIdentifier() = dataManagerInterface.deviceIdProvider.deviceId

    /**
     * On failure the loading indicator is hidden and the view gets no callback.
     */
    override fun getContentDetail(id: Int) {
        apiServiceV2.getContentDetailV2(id)
            .bothThread()
            .doOnSubscribe { baseView?.showLoading() }
            .subscribe({
                baseView?.hideLoading()
                baseView?.onContentReceived(it.data, it.data?.metaData)
            }, {
                baseView?.hideLoading()
            })
    }

    override fun checkWatchLaterList(contentId: Int, typeId: Int) {
        apiServiceV2.checkWatchLaterList(preferenceInterface.user, contentId, typeId)
            .bothThread()
            .doOnSubscribe { baseView?.showLoading() }
            .subscribe({
                baseView?.hideLoading()
                baseView?.onWatchLaterReceived(it.data!!)

            }, {
                baseView?.hideLoading()
            })
    }

    override fun getEpisodeList(episodeContentId: Int, episodeListingUrl: String) {
        // Each request starts again from page 1 with an empty list; pages are then fetched in
        // turn, with results building up in episodes.
        currentPageId = 0
        episodes = ArrayList()
        loadEpisodePage(episodeContentId, episodeListingUrl)
    }

    private fun loadEpisodePage(episodeContentId: Int, episodeListingUrl: String) {
        // The page number goes up before the URL is built, so the first call sends `page=1`; the
        // listing URL must already carry a query string, because the suffix begins with "&".
        ++currentPageId
        apiServiceV2.getEpisodeListV2(ServerSetting.baseUrl + episodeListingUrl + "&type=series&version=2&page=" + currentPageId)
            .bothThread()
            .doOnSubscribe {
                baseView?.showLoading()

            }.subscribe({
                baseView?.hideLoading()
                episodes.addAll(it.data)
                // keep loading pages until the last one, then render all collected episodes
                if (currentPageId >= it.lastPage)
                    // Worked example: with `lastPage` 3, pages 1, 2 and 3 are requested in turn;
                    // after the third, 3 >= 3 and all collected episodes are passed on.
                    getPlayBackInfo(episodeContentId, episodes)
                else {
                    loadEpisodePage(episodeContentId, episodeListingUrl)
                }

            }, {
                // A failed page stops the chain, so no episodes are rendered for this request.
                baseView?.hideLoading()
            })
    }

    /**
     * Loading is shown at once rather than on subscribe. On success the saved playback is looked
     * up, any star-plan prompt is cleared and the watermark is fetched.
     */
    override fun authorizeVideoPlay(videoId: Int, videoType :Int) {
        baseView?.showLoading()

        val disposable = apiServiceV2.getVideo(preferenceInterface.user,videoId.toString())
            .bothThread()
            .subscribe({
                baseView?.hideLoading()
                getPlayBackList(it,videoId)
                baseView?.updateStarPlanState(false,"")
                getWaterMark(videoId,videoType)
            }, {
                // The message is extracted before the branch so that both the star-plan case and
                // the general failure can show it.
                val errorResponse = StringFormatUtility.getErrorResponse(it)
                baseView?.hideLoading()

                // 402 means the content needs a star plan
                if(it is HttpException && it.code() == 402){
                    baseView?.updateStarPlanState(true,errorResponse)
                }else{
                    baseView?.onAuthorizationFailed(errorResponse)
                }

            })

        compositeDisposable.add(disposable)

    }



    /**
     * Reads the stored credential for the current user to get the access token, then passes every
     * argument unchanged to `startPlayer`; if the lookup fails, the player is not started.
     */
    override fun getAccessToken(httpStreamingDomain:String,
                                urlPath:String,
                                secretKey: String,
                                playBackInfo : PlayBack?,
                                hasAds : Boolean,
                                adsFrequency : Int,
                                adsTime : Int,
                                adsShowAt : Map<String, Video.AdInfo>){
        localStorage.database().credentialDAO().findByUID(preferenceInterface.user).bothThread()
            .doOnSubscribe {
                baseView?.showLoading()
            }
            .subscribe({
                baseView?.hideLoading()
                baseView?.startPlayer(httpStreamingDomain,urlPath,secretKey,playBackInfo,it.accessToken,hasAds,adsFrequency,adsTime,adsShowAt)
            }, {
                baseView?.hideLoading()
            })
    }

    override fun saveToWatchLater(id: Int, vodType: Int) {
        apiServiceV2.saveFavVideo(preferenceInterface.user,id,vodType)
            .bothThread()
            .doOnSubscribe {
                baseView?.showLoading()

            }
            .subscribe({
                baseView?.hideLoading()
                baseView?.onWatchLaterSaveSuccess(it.data)
            }, {
                baseView?.hideLoading()
                baseView?.onWatchLaterSaveFail(StringFormatUtility.getErrorResponse(it))
            })
    }

    /**
     * The new row gets both start and end time set to now and both video positions set to
     * `currentPoint`, so it is complete before `recordEndTime` updates it.
     */
    override fun recordStartTime(videoId: Int , currentPoint: String) {
        isRecordingStarted = true

        val viewTrackDAO = localStorage.database().viewTrackDAO()
        val viewTrack = ViewTrack()

        val recordVideoTimeThread = Thread {

            viewTrack.videoId = videoId
            viewTrack.startTime = StringFormatUtility.getFormattedCurrentTime()
            viewTrack.endTime = StringFormatUtility.getFormattedCurrentTime()
            viewTrack.videoStartTime = currentPoint
            viewTrack.videoEndTime = currentPoint
            viewTrack.activePack = ""
            viewTrack.isStatus = false
            viewTrack.type = 1

            // The insert runs on a plain thread, and its id is kept for the later update.
            trackingRecordId = viewTrackDAO.insert(viewTrack)
        }
        recordVideoTimeThread.start()

    }

    override fun recordEndTime(videoId: Int, currentPoint: String) {
        if(!isRecordingStarted) return

        // The flag is cleared before the write, so repeated end calls do nothing until the next
        // start.
        isRecordingStarted = false
        val viewTrackDAO = localStorage.database().viewTrackDAO()

        val complete = Completable.fromAction {
            val endTime  = StringFormatUtility.getFormattedCurrentTime()
            // Updates the row inserted by `recordStartTime`; the Long id is narrowed to Int for
            // this DAO call.
            viewTrackDAO.updateViewTrackById(trackingRecordId.toInt(),endTime,currentPoint)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete{
                // Runs on the main thread, only after the update has completed, so the submitted
                // data includes this session's end.
                postVideoViewTrack()
            }.subscribe()
    }

    /**
     * After `submitViewTracking` succeeds, rows whose status is true are deleted on a new thread.
     * A failure is ignored, so the rows stay for a later call.
     */
    private fun postVideoViewTrack(){
        dataManagerInterface.submitViewTracking()
            .bothThread()
            .subscribe({
                // submitted tracks are no longer needed locally
                val deleteViewTrackThread = Thread {
                    val viewTrackDAO = localStorage.database().viewTrackDAO()
                    viewTrackDAO.deleteByStatus(true)
                }
                deleteViewTrackThread.start()

            } , {
            })
    }



    /**
     * If the playback lookup fails, the view still gets the video with null playback, so playing
     * does not depend on having a saved position.
     */
    private fun getPlayBackList(videoContentDetail : Video, videoId: Int){
        localStorage.database().playBackContinueDAO().findByContentId(videoId).bothThread()
            .subscribe({
                baseView?.onUrlReceived(videoContentDetail,it)
            }, {
                baseView?.onUrlReceived(videoContentDetail,null)
            })
    }

    /**
     * Saves an episode's resume point under the parent series id with `vodType` 2, so that an
     * existing row for the series is updated rather than a second one added.
     */
    override fun updatePlayBackForEpisodeListing(
        asset: Asset,
        title: String,
        landPosterUrl: String,
        position: Long,
        duration: Long,
        parentId: Int,
        episodeId: Int
    ) {
        val playBackContinueDAO = localStorage.database().playBackContinueDAO()

        val playBackInfo = PlayBack()
        playBackInfo.contentId = parentId
        playBackInfo.name = title
        playBackInfo.createdAt = StringFormatUtility.getFormattedCurrentTime()
        playBackInfo.episodeId = episodeId
        playBackInfo.providerId = asset.providerId ?: 0
        playBackInfo.providerName = asset.providerName ?: ""
        playBackInfo.vodType = 2
        playBackInfo.posterImageUrl = asset.posterImageUrl ?: ""
        playBackInfo.landscapePosterImageUrl = landPosterUrl
        playBackInfo.associatedUrl = asset.associatedUrl ?: ""
        playBackInfo.visible = 1

        playBackInfo.position = position
        playBackInfo.duration = duration
        playBackInfo.updatedAt = StringFormatUtility.getFormattedCurrentTime()

        val playBackInfoThread = Thread {
            // The count and the write run on the same background thread, so the check always
            // happens before the write it decides.
            if(playBackContinueDAO.countPlayBackContent(playBackInfo.contentId) > 0) {
                playBackContinueDAO.updatePlayBackContent(parentId,episodeId,title,landPosterUrl,position,duration, StringFormatUtility.getFormattedCurrentTime())
            } else {
                playBackContinueDAO.insert(playBackInfo)
            }
        }
        playBackInfoThread.start()
    }

    /**
     * Saves the resume point of a single item with `vodType` 1, using the asset id as both
     * `contentId` and `episodeId`.
     */
    override fun updatePlayBackForEpisodeDetail(
        asset: Asset,
        providerName: String,
        position: Long,
        duration: Long,
        visible: Boolean
    ) {
        val playBackContinueDAO = localStorage.database().playBackContinueDAO()

        val playBackInfo = PlayBack()
        playBackInfo.contentId = asset.id ?: 0
        playBackInfo.name = asset.name ?: ""
        playBackInfo.createdAt = StringFormatUtility.getFormattedCurrentTime()
        playBackInfo.episodeId = asset.id ?: 0
        playBackInfo.episodeName = asset.name ?: ""
        playBackInfo.providerId = asset.providerId ?: 0
        playBackInfo.providerName = providerName
        playBackInfo.vodType = 1
        playBackInfo.posterImageUrl = asset.posterImageUrl ?: ""
        playBackInfo.landscapePosterImageUrl = asset.landscapePosterImageUrl ?: ""
        playBackInfo.associatedUrl = asset.associatedUrl ?: ""
        playBackInfo.visible = if(visible) 1 else 0

        // within the last 5 seconds the video counts as finished
        playBackInfo.position = if(duration - position > 5000) position else 0L
        playBackInfo.duration = duration
        playBackInfo.updatedAt = StringFormatUtility.getFormattedCurrentTime()

        val playBackInfoThread = Thread {
            // A finished video drops its row. Exactly one existing row is updated in place.
            if(playBackInfo.position == 0L) {
                playBackContinueDAO.deleteFinished(playBackInfo.contentId)
            } else if(playBackContinueDAO.countPlayBackEpisode(playBackInfo.contentId) == 1) {
                playBackContinueDAO.updatePlayBackEpisode(playBackInfo.contentId,position, StringFormatUtility.getFormattedCurrentTime())
            } else {
                // With zero rows, or with more than one, the existing rows are removed and a fresh
                // one is inserted.
                playBackContinueDAO.deleteDuplicate(playBackInfo.contentId)
                playBackContinueDAO.insert(playBackInfo)
            }

        }
        playBackInfoThread.start()
    }

    override fun getPlayBackInfo(episodeContentId: Int, contentList: List<Asset>) {
        val playBackContinueDAO = localStorage.database().playBackContinueDAO()
        // This is the fallback episode id: the first episode's id, or -1 if the list is empty or
        // that id is null.
        val contentId = contentList.firstOrNull()?.id ?: -1
        playBackContinueDAO.getLastPlayedEpisodeId(episodeContentId)
            .bothThread()
            .doOnSubscribe {
                baseView?.showLoading()
            }
            .subscribe({
                baseView?.hideLoading()
                baseView?.renderEpisodeView(it,contentList)
            }, {
                baseView?.hideLoading()
                baseView?.renderEpisodeView(contentId,contentList)
            })
    }


    /**
     * Errors are only logged, so playback goes on without a watermark.
     */
    override fun getWaterMark(cid: Int,vodType:Int) {
        apiServiceV2.getWaterMark(getUser(),cid, 1)
            .bothThread()
            .subscribe({
                baseView?.onWaterMarkReceived(it.data!!)
            }, {
                Timber.d("getWaterMark: not shown")
            })
    }

    override fun getLocalAds() {
        baseView?.getLocalAdsUrl("http://demo.unified-streaming.com/video/tears-of-steel/tears-of-steel.ism/.m3u8")

    }

    /**
     * `clear` cancels pending subscriptions but leaves the composite usable for later requests.
     */
    override fun clearCompositeDisposable() {
        compositeDisposable.clear()
    }

    /**
     * Preferences are reset at once, but the tables are emptied on a new thread, so they may still
     * hold rows briefly after this returns.
     */
    override fun clearData(){

        preferenceInterface.saveCurrentUserId("")
        preferenceInterface.setAppIntroShown(false)
        preferenceInterface.saveGuestMode(false)
        preferenceInterface.saveUserLoggedOut(true)
        preferenceInterface.saveAccountType("")
        preferenceInterface.clearFcmTopics()

        val deleteTableThread = Thread{
            localStorage.database().viewTrackDAO().deleteAll()
            localStorage.database().playBackContinueDAO().deleteAll()
            localStorage.database().credentialDAO().deleteAll()
            localStorage.database().downloadedVideoDAO().deleteAll()
        }
        deleteTableThread.start()

    }
}
