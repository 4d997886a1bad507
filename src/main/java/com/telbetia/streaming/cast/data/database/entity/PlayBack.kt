/*
 * Room row for a played title. It records which episode was last watched and how far, with poster
 * and provider details for display.
 */
package com.telbetia.streaming.cast.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "play_back")
class PlayBack {

    /**
     * Generated on insert; getAllPlayBack orders by this id to put newer rows first.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id = 0

    /**
     * Match key for updatePlayBackContent, findByContentId and both delete-by-content queries.
     */
    @ColumnInfo(name = "content_id")
    var contentId = 0

    @ColumnInfo(name = "name")
    var name = ""

    @ColumnInfo(name = "created_at")
    var createdAt = ""

    @ColumnInfo(name = "episode_id")
    var episodeId = 0

    @ColumnInfo(name = "episode_name")
    var episodeName = ""

    @ColumnInfo(name = "provider_id")
    var providerId = 0

    @ColumnInfo(name = "provider_name")
    var providerName = ""

    @ColumnInfo(name = "vod_type")
    var vodType = 0

    @ColumnInfo(name = "status")
    var status = 0

    @ColumnInfo(name = "visible")
    var visible = 0

    @ColumnInfo(name = "poster_url")
    var posterImageUrl = ""

    @ColumnInfo(name = "landscape_poster_url")
    var landscapePosterImageUrl = ""

    @ColumnInfo(name = "associated_url")
    var associatedUrl = ""

    /**
     * Position and duration are Long values written together by updatePlayBackContent;
     * updatePlayBackEpisode writes only position.
     */
    @ColumnInfo(name = "position")
    var position = 0L

    @ColumnInfo(name = "duration")
    var duration = 0L

    @ColumnInfo(name = "updated_at")
    var updatedAt = ""
}
