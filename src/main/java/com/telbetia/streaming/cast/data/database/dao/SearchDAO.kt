/*
 * Room access to the search history table.
 */
package com.telbetia.streaming.cast.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.telbetia.streaming.cast.data.database.entity.Search

import io.reactivex.Single

@Dao
interface SearchDAO {
    @Insert
    fun insert(search: Search)

    /**
     * Returns the ten most recent distinct names, ordered by id descending. getValue runs the same
     * query but returns plain strings.
     */
    @Query("SELECT DISTINCT(name) FROM searchTitle ORDER BY id DESC LIMIT 10")
    fun getAll(): Single<List<Search>>

    @Query("SELECT DISTINCT(name) FROM searchTitle ORDER BY id DESC LIMIT 10")
    fun getValue(): Single<List<String>>

    @Query("DELETE FROM searchTitle")
    fun deleteAll()
}
