/*
 * Room database with five tables, one per entity, each reached through its DAO.
 */
package com.telbetia.streaming.cast.data.database.dao

import androidx.room.Database
import androidx.room.RoomDatabase

import com.telbetia.streaming.cast.data.database.entity.Credential
import com.telbetia.streaming.cast.data.database.entity.DownloadedVideo
import com.telbetia.streaming.cast.data.database.entity.PlayBack
import com.telbetia.streaming.cast.data.database.entity.Search
import com.telbetia.streaming.cast.data.database.entity.ViewTrack

/**
 * Room compares these entities with the schema stored on the device, so changing columns needs a
 * higher version. exportSchema false means no schema file is written.
 */
@Database(
    version = 3, entities = [Credential::class,
        Search::class, DownloadedVideo::class, ViewTrack::class, PlayBack::class], exportSchema = false
)
abstract class FlowDatabase : RoomDatabase() {
    abstract fun credentialDAO(): CredentialDAO
    abstract fun searchDAO(): SearchDAO
    abstract fun downloadedVideoDAO(): DownloadedVideoDAO
    abstract fun viewTrackDAO(): ViewTrackDAO
    abstract fun playBackContinueDAO(): PlayBackDAO
}
