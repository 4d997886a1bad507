/*
 * Room row for one downloaded video. It holds catalogue details plus the download's state,
 * progress and byte count, which updateDownload rewrites by download_id.
 */
package com.telbetia.streaming.cast.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "downloadedVideo")
class DownloadedVideo {
    /**
     * 0 lets Room generate the id on insert; delete in the DAO matches on this id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id = 0

    @ColumnInfo(name = "content_id")
    var contentId = 0

    @ColumnInfo(name = "name")
    var name = ""

    @ColumnInfo(name = "director")
    var director = ""

    @ColumnInfo(name = "casts")
    var casts = ""

    @ColumnInfo(name = "content_description")
    var contentDescription = ""

    /**
     * Key used by updateDownload, count and deleteDownload; the schema does not make it unique.
     */
    @ColumnInfo(name = "download_id")
    var downloadId = ""

    @ColumnInfo(name = "provider_id")
    var providerId = 0

    @ColumnInfo(name = "provider_name")
    var providerName = ""

    @ColumnInfo(name = "vod_type")
    var vodType = 0

    @ColumnInfo(name = "poster_url")
    var posterImageUrl = ""

    @ColumnInfo(name = "landscape_poster_url")
    var landscapePosterImageUrl = ""

    @ColumnInfo(name = "state")
    var state = 0

    @ColumnInfo(name = "progress")
    var progress = 0

    @ColumnInfo(name = "downloaded_bytes")
    var downloadedBytes = 0L

    /**
     * Timestamps are plain strings, so their format is set by whatever code writes them.
     */
    @ColumnInfo(name = "created_at")
    var createdAt = ""

    @ColumnInfo(name = "updated_at")
    var updatedAt = ""
}
