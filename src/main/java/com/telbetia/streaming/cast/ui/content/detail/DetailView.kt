/*
 * Callbacks the detail screen receives from its presenter: the title's content and metadata, its
 * watch-later state, the full episode list, the stream with its saved resume point, and the values
 * to start the player with. The rest report whether a star plan is needed, failed authorization,
 * watch-later outcomes, the watermark and a local ad url.
 */
package com.telbetia.streaming.cast.ui.content.detail

import com.telbetia.streaming.cast.data.database.entity.PlayBack
import com.telbetia.streaming.cast.data.network.model.Asset
import com.telbetia.streaming.cast.data.network.model.MetaData
import com.telbetia.streaming.cast.data.network.model.Video
import com.telbetia.streaming.cast.data.network.model.player.WaterMarkData
import com.telbetia.streaming.cast.ui.base.ViewInterface

interface DetailView : ViewInterface {

    /**
     * The asset and its metadata both come from the content detail response and may be null.
     */
    fun onContentReceived(asset: Asset?, metaData: MetaData?)

    /**
     * True when the content is already in the user's watch-later list.
     */
    fun onWatchLaterReceived(isInWatchLater: Boolean)

    /**
     * Called once every episode page has been collected, with the id of the episode to start on.
     */
    fun renderEpisodeView(lastPlayedEpisodeId: Int, data: List<Asset>)

    /**
     * playBackInfo is the saved resume point, or null when the content was never played.
     */
    fun onUrlReceived(videoContentDetail: Video, playBackInfo: PlayBack?)

    /**
     * Receives the still encrypted stream parts together with the stored access token that
     * decrypts them.
     */
    fun startPlayer(
        httpStreamingDomain: String,
        urlPath: String,
        secretKey: String,
        playBack: PlayBack?,
        accessToken: String,
        hasAds: Boolean,
        adsFrequency: Int,
        adsTime: Int,
        adsShowAt: Map<String, Video.AdInfo>
    )

    /**
     * isVisible is true when the content needs a star plan; msg is empty when there is nothing to
     * tell the user.
     */
    fun updateStarPlanState(isVisible: Boolean, msg: String)

    fun onAuthorizationFailed(message: String)

    /**
     * Success and failure each carry a message to show the user.
     */
    fun onWatchLaterSaveSuccess(message: String)

    fun onWatchLaterSaveFail(message: String)

    fun onWaterMarkReceived(waterMark: WaterMarkData)

    /**
     * Despite its name, this is a callback: it hands the view a local ad url and returns nothing.
     */
    fun getLocalAdsUrl(url: String)
}
