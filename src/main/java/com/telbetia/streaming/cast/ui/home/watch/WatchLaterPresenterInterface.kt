/*
 * Declares what the watch-later screen can ask its presenter to do: reload the list or remove one
 * entry.
 */
package com.telbetia.streaming.cast.ui.home.watch

import com.telbetia.streaming.cast.di.PerActivity
import com.telbetia.streaming.cast.ui.base.PresenterInterface

@PerActivity
interface WatchLaterPresenterInterface<V: WatchLaterView> :
    PresenterInterface<V> {

    fun getContentList()
    fun deleteVideo(contentId: Int)

}
