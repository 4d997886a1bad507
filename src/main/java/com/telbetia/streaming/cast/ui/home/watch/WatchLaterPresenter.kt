/*
 * Loads and deletes watch-later entries for the stored user through apiServiceV2. Each request
 * runs on the io scheduler and delivers its result on the Android main thread. Attaching a view
 * starts a fetch at once, and each request shows loading when subscribed and hides it on success
 * or error. A fetch reports a non-empty list through onDataReceived, and an empty list or any
 * error through onNotFoundWatchLaterList. A successful delete reports through onDeleteFinished,
 * while a failed delete only hides loading.
 */
package com.telbetia.streaming.cast.ui.home.watch

import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.data.network.model.LYPSuccess
import com.telbetia.streaming.cast.data.network.model.WatchLater
import com.telbetia.streaming.cast.ui.base.BasePresenter
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class WatchLaterPresenter<V : WatchLaterView> @Inject constructor (
    dataManagerInterface: DataManagerInterface
) :
 BasePresenter<V>(
    dataManagerInterface
), WatchLaterPresenterInterface<V> {

    /**
     * Read once, when the presenter is constructed, and reused for every request.
     */
    internal var user:String = preferenceInterface.user

    override fun onAttach(baseView: V) {
        super.onAttach(baseView)
        getContentList()
    }

    override fun getContentList() {
        apiServiceV2.getWatchLater(user)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<WatchLater> {
                override fun onSuccess(watchLater: WatchLater) {
                    baseView?.hideLoading()
                    // A non-empty response is passed on as a new mutable list; an empty one shows
                    // the not-found state.
                    if(watchLater.data!!.isNotEmpty()){
                        baseView?.onDataReceived(watchLater.data!!.toMutableList())
                    }else{
                        baseView?.onNotFoundWatchLaterList()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    baseView?.showLoading()
                }

                override fun onError(e: Throwable) {
                    baseView?.hideLoading()
                    // A failed fetch looks the same to the user as an empty list.
                    baseView?.onNotFoundWatchLaterList()
                }
            })
    }

    override fun deleteVideo(contentId: Int) {
        apiServiceV2.deleteVideoId(user,contentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<LYPSuccess>{
                override fun onSubscribe(d: Disposable) {
                    baseView?.showLoading()
                }

                override fun onSuccess(response: LYPSuccess) {
                    baseView?.hideLoading()
                    // The flag is always true here, and the message comes from the response's data
                    // field.
                    baseView?.onDeleteFinished(true, response.data)
                }

                override fun onError(e: Throwable) {
                    baseView?.hideLoading()
                }

            })
    }
}
