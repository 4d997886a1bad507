/*
 * Room access to viewing-session records, which are filtered and cleared by their status flag.
 */
package com.telbetia.streaming.cast.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.telbetia.streaming.cast.data.database.entity.ViewTrack

import io.reactivex.Single

@Dao
interface ViewTrackDAO {

    @Insert
    fun insert(viewTrack: ViewTrack): Long

    /**
     * Room binds the Boolean as 1 or 0, matching how the status column is stored.
     */
    @Query("SELECT * FROM viewTrack where status = :status")
    fun findByStatus(status: Boolean): Single<List<ViewTrack>>

    @Query("UPDATE viewTrack set end_time = :endTime, video_end_time = :videoEndTime where id= :id")
    fun updateViewTrackById(id: Int, endTime: String, videoEndTime: String)

    @Query("DELETE FROM viewTrack where status = :status")
    fun deleteByStatus(status: Boolean)

    @Query("DELETE FROM viewTrack")
    fun deleteAll()
}
