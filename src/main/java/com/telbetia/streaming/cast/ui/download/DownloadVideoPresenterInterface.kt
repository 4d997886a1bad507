/*
 * The two requests the downloads screen makes of its presenter, both answered through
 * DownloadVideoView callbacks. The presenter is scoped by @PerActivity.
 */
package com.telbetia.streaming.cast.ui.download

import com.telbetia.streaming.cast.data.database.entity.DownloadedVideo
import com.telbetia.streaming.cast.di.PerActivity
import com.telbetia.streaming.cast.ui.base.PresenterInterface

@PerActivity
interface DownloadVideoPresenterInterface<V : DownloadVideoView> : PresenterInterface<V> {

    /**
     * Reads the stored downloads and reports them through onDataReceived or
     * onNotFoundDownloadedVideo.
     */
    fun getDownloadedVideoList()

    /**
     * Removes the download's row (every row with its download id) from the local list.
     */
    fun deleteDownloadedVideo(downloadedVideo: DownloadedVideo)
}
