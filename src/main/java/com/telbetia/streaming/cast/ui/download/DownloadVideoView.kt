/*
 * Callbacks the presenter uses to give the downloads screen its results: the stored list, an empty
 * or unreadable list, or the end of a delete.
 */
package com.telbetia.streaming.cast.ui.download

import com.telbetia.streaming.cast.data.database.entity.DownloadedVideo
import com.telbetia.streaming.cast.ui.base.ViewInterface

interface DownloadVideoView : ViewInterface {

    /**
     * Called only with a non-empty list, in the order the downloads were stored.
     */
    fun onDataReceived(downloadedVideos: List<DownloadedVideo>)

    /**
     * No download is stored, or the list could not be read.
     */
    fun onNotFoundDownloadedVideo()

    /**
     * The download's row is gone from the local list.
     */
    fun onDeleteFinished()
}
