/*
 * Room access to playback positions. Most reads and writes match rows by content_id; one update
 * matches by episode_id.
 */
package com.telbetia.streaming.cast.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.telbetia.streaming.cast.data.database.entity.PlayBack

import io.reactivex.Single

@Dao
interface PlayBackDAO {

    /**
     * Highest id first, so the most recently inserted row leads.
     */
    @Query("SELECT * FROM play_back ORDER BY id DESC")
    fun getAllPlayBack(): Single<List<PlayBack>>

    /**
     * The Single errors if the content has no row.
     */
    @Query("SELECT episode_id FROM play_back WHERE content_id = :contentId")
    fun getLastPlayedEpisodeId(contentId: Int): Single<Int>


    /**
     * No conflict strategy is set, so a clashing id aborts with an exception; a row with id 0 gets
     * a generated one.
     */
    @Insert
    fun insert(playBack: PlayBack)

    /**
     * The content's row (as countPlayBackContent finds it) takes the new episode and position.
     */
    @Query("UPDATE play_back SET content_id = :contentId,episode_id= :episodeId,name = :title,landscape_poster_url = :landscapePosterUrl, position = :position,duration = :duration, updated_at= :updateAt WHERE content_id = :contentId")
    fun updatePlayBackContent(contentId: Int, episodeId: Int, title: String, landscapePosterUrl: String, position: Long, duration: Long, updateAt: String)

    /**
     * Changes every row holding this episode_id and leaves content_id and the other columns as
     * they are.
     */
    @Query("UPDATE play_back SET  position = :position, updated_at= :updateAt WHERE episode_id = :episodeId")
    fun updatePlayBackEpisode(episodeId: Int, position: Long, updateAt: String)

    @Query("SELECT * FROM play_back WHERE content_id = :contentId")
    fun findByContentId(contentId: Int): Single<PlayBack>

    /**
     * Synchronous; 0 means no row exists for the content.
     */
    @Query("SELECT COUNT(content_id) FROM play_back WHERE content_id = :contentId")
    fun countPlayBackContent(contentId: Int): Int

    /**
     * The argument is matched against episode_id.
     */
    @Query("SELECT COUNT(episode_id) FROM play_back WHERE episode_id = :contentId")
    fun countPlayBackEpisode(contentId: Int): Int

    @Query("DELETE FROM play_back")
    fun deleteAll()

    /**
     * Removes every row whose content_id equals the argument.
     */
    @Query("DELETE FROM play_back WHERE content_id = :episodeId")
    fun deleteFinished(episodeId: Int)

    /**
     * Runs the same statement as deleteFinished.
     */
    @Query("DELETE FROM play_back WHERE content_id = :episodeId")
    fun deleteDuplicate(episodeId: Int)

}
