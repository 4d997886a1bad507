/*
 * Room access to the downloaded video table, with updates and deletes keyed by download_id.
 */
package com.telbetia.streaming.cast.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.telbetia.streaming.cast.data.database.entity.DownloadedVideo

import io.reactivex.Single

@Dao
interface DownloadedVideoDAO {

    @Query("SELECT * FROM downloadedVideo")
    fun getAll(): Single<List<DownloadedVideo>>

    /**
     * No conflict strategy is set, so Room aborts and throws if an id already exists.
     */
    @Insert
    fun insertAll(vararg downloadedVideos: DownloadedVideo)

    @Update
    fun update(vararg downloadedVideo: DownloadedVideo)

    /**
     * Matches on the primary key id and emits the number of rows removed.
     */
    @Delete
    fun delete(downloadedVideo: DownloadedVideo): Single<Int>

    /**
     * If several rows share the content_id, Room returns the first; if none match, the Single
     * gives an error.
     */
    @Query("SELECT * FROM downloadedVideo WHERE content_id = :contentId")
    fun findByContentId(contentId: Int): Single<DownloadedVideo>

    @Query("UPDATE downloadedVideo SET state = :state, progress = :progress, downloaded_bytes = :downloadedBytes, updated_at = :updateAt WHERE download_id = :downloadId")
    fun updateDownload(downloadId: String, state: Int, progress: Int, downloadedBytes: Long, updateAt: String)

    /**
     * Synchronous; 0 means no row has this download_id.
     */
    @Query("SELECT COUNT(id) FROM downloadedVideo WHERE download_id = :downloadId")
    fun count(downloadId: String): Int

    @Query("DELETE FROM downloadedVideo WHERE download_id = :downloadId")
    fun deleteDownload(downloadId: String): Single<Int>

    @Query("DELETE FROM downloadedVideo")
    fun deleteAll()

}
