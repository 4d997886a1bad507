/*
 * Contract for the detail screen's presenter, typed to the DetailView it reports to. Its calls
 * cover loading the title, its episodes and its watch-later state, authorizing playback, and
 * fetching the token that goes with the encrypted stream parts. Others save resume points as
 * PlayBack rows and fetch the watermark and local ads. getAccessToken takes the stream values the
 * view later receives in DetailView.startPlayer, so its arguments mirror that method's.
 */
package com.telbetia.streaming.cast.ui.content.detail

import com.telbetia.streaming.cast.data.database.entity.PlayBack
import com.telbetia.streaming.cast.data.network.model.Asset
import com.telbetia.streaming.cast.data.network.model.Video
import com.telbetia.streaming.cast.di.PerActivity
import com.telbetia.streaming.cast.ui.base.PresenterInterface

@PerActivity
interface DetailPresenterInterface<V : DetailView> : PresenterInterface<V> {

    /**
     * The device identifier the stream keys are derived from.
     */
    fun getIdentifier(): String

    fun getContentDetail(id: Int)

    fun checkWatchLaterList(contentId: Int, typeId: Int)

    /**
     * Loads every page of the series' episodes before the view is given the list.
     */
    fun getEpisodeList(episodeContentId: Int, episodeListingUrl: String)

    fun authorizeVideoPlay(videoId: Int, videoType: Int)

    /**
     * Looks up the stored access token and hands everything on to DetailView.startPlayer.
     */
    fun getAccessToken(
        httpStreamingDomain: String,
        urlPath: String,
        secretKey: String,
        playBackInfo: PlayBack?,
        hasAds: Boolean,
        adsFrequency: Int,
        adsTime: Int,
        adsShowAt: Map<String, Video.AdInfo>
    )

    fun saveToWatchLater(id: Int, vodType: Int)

    /**
     * currentPoint is a string, unlike the Long positions the resume-point methods take.
     */
    fun recordStartTime(videoId: Int, currentPoint: String)

    fun recordEndTime(videoId: Int, currentPoint: String)

    /**
     * Saves the resume point of a series under its parent id, together with the current episode.
     */
    fun updatePlayBackForEpisodeListing(
        asset: Asset,
        title: String,
        landPosterUrl: String,
        position: Long,
        duration: Long,
        parentId: Int,
        episodeId: Int
    )

    /**
     * Saves the resume point of the playing video. The flag is stored as the row's visible column;
     * the detail screen passes whether the video is a movie (no parent series).
     */
    fun updatePlayBackForEpisodeDetail(
        asset: Asset,
        providerName: String,
        position: Long,
        duration: Long,
        isMovie: Boolean
    )

    /**
     * Takes episodes the caller already holds, where getEpisodeList loads them page by page from a
     * url.
     */
    fun getPlayBackInfo(episodeContentId: Int, contentList: List<Asset>)

    /**
     * cid and vodType form the same id and type pair that saveToWatchLater takes.
     */
    fun getWaterMark(cid: Int, vodType: Int)

    fun getLocalAds()

    fun clearCompositeDisposable()

    /**
     * Clears the stored user, preferences and local tables, for a logout.
     */
    fun clearData()
}
