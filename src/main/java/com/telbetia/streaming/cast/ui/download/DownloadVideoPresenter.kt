/*
 * Shows the downloads kept in the local database. Attaching reads the whole table and gives the
 * view either the rows or a not-found call. Deleting removes rows by download id while a loading
 * dialog is shown. Every result reaches the screen only through the null-checked baseView.
 */
package com.telbetia.streaming.cast.ui.download

import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.data.database.entity.DownloadedVideo
import com.telbetia.streaming.cast.ui.base.BasePresenter
import com.telbetia.streaming.cast.utility.extensions.bothThread
import javax.inject.Inject
import timber.log.Timber

class DownloadVideoPresenter<V : DownloadVideoView> @Inject constructor(
    dataManagerInterface: DataManagerInterface
) : BasePresenter<V>(dataManagerInterface), DownloadVideoPresenterInterface<V> {

    /**
     * Attaching loads the list straight away, so the screen needs no separate first request.
     */
    override fun onAttach(baseView: V) {
        super.onAttach(baseView)
        getDownloadedVideoList()
    }

    /**
     * A local read: no loading dialog, since the list is also re-read while downloads progress.
     */
    override fun getDownloadedVideoList() {
        localStorage.database().downloadedVideoDAO().getAll()
            .bothThread()
            .subscribe({
                // An empty table is reported as not found, not as an empty list, so onDataReceived
                // never gets zero rows.
                if (it.isNotEmpty()) {
                    baseView?.onDataReceived(it)
                } else {
                    baseView?.onNotFoundDownloadedVideo()
                }
            }, {
                Timber.d("getDownloadedVideoList: ${it.message}")
                // A failed read ends the same way as an empty table, so the view shows its empty
                // state in both cases.
                baseView?.onNotFoundDownloadedVideo()
            })
            .isDisposed
    }

    override fun deleteDownloadedVideo(downloadedVideo: DownloadedVideo) {
        localStorage.database().downloadedVideoDAO().deleteDownload(downloadedVideo.downloadId)
            .bothThread()
            .doOnSubscribe { baseView?.showLoading() }
            .subscribe({
                // The dialog is closed before onDeleteFinished, so the view reacts with no loading
                // dialog still on screen.
                baseView?.hideLoading()
                baseView?.onDeleteFinished()
            }, {
                // The list is still reloaded, so it shows whatever the table holds.
                Timber.d("deleteDownloadedVideo: ${it.message}")
                baseView?.hideLoading()
                baseView?.onDeleteFinished()
            })
            .isDisposed
    }
}
