/*
 * Declares the application-wide singleton graph built from ApplicationModule. Its inject overloads
 * fill the @Inject members of classes created outside the activity graph, such as a worker, a
 * service and several player and content views. Its four provision getters are the only app-level
 * bindings that ActivityComponent can reach through its dependency.
 */
package com.telbetia.streaming.cast.di.componment

import android.content.Context

import com.telbetia.streaming.cast.Flow
import com.telbetia.streaming.cast.data.DataManagerInterface
import com.telbetia.streaming.cast.di.AppContext
import com.telbetia.streaming.cast.di.module.ApplicationModule
import com.telbetia.streaming.cast.task.TopicSyncWork
import com.telbetia.streaming.cast.ui.dialog.SearchDialog
import com.telbetia.streaming.cast.ui.player.LocalAdsView
import com.telbetia.streaming.cast.ui.player.MediaPlayerView
import com.telbetia.streaming.cast.ui.player.PlayerManager
import com.telbetia.streaming.cast.ui.view.AWaKyiPlayerView
import com.telbetia.streaming.cast.ui.view.EpisodeContentView
import com.telbetia.streaming.cast.utility.MyDownloadHelper
import com.telbetia.streaming.cast.utility.MyDownloadService
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [ApplicationModule::class])
interface AppComponent {
    fun inject(flow: Flow)
    fun inject(worker: TopicSyncWork)
    fun inject(dialog: SearchDialog)
    fun inject(adView: LocalAdsView)
    fun inject(playerView: MediaPlayerView)
    fun inject(playerManager: PlayerManager)
    fun inject(playerView: AWaKyiPlayerView)
    fun inject(episodeView: EpisodeContentView)
    fun inject(downloadHelper: MyDownloadHelper)
    fun inject(downloadService: MyDownloadService)

    @get:AppContext
    val context: Context
    val downloadHelper: MyDownloadHelper
    val trackSelector: DefaultTrackSelector
    val dataManagerInterface: DataManagerInterface
}
