/*
 * One viewing session, stored by Room and also serialized by Gson from the same fields. Every
 * field carries @Expose, so none is dropped when Gson takes only exposed fields.
 */
package com.telbetia.streaming.cast.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "viewTrack")
class ViewTrack {

    /**
     * Generated by Room and also sent as the JSON id.
     */
    @PrimaryKey(autoGenerate = true)
    @Expose
    @SerializedName("id")
    var id = 0

    @Expose
    @SerializedName("video_id")
    var videoId = 0

    @Expose
    @SerializedName("video_name")
    var videoName: String? = null

    @ColumnInfo(name = "start_time")
    @Expose
    @SerializedName("start_time")
    var startTime: String? = null

    @ColumnInfo(name = "end_time")
    @Expose
    @SerializedName("end_time")
    var endTime: String? = null

    @Expose
    @SerializedName("video_start_time")
    var videoStartTime: String? = null

    @ColumnInfo(name = "video_end_time")
    @Expose
    @SerializedName("video_end_time")
    var videoEndTime: String? = null

    /**
     * The status column holds the Boolean as 0 or 1, and findByStatus and deleteByStatus filter on
     * it.
     */
    @ColumnInfo(name = "status")
    @Expose
    @SerializedName("status")
    var isStatus: Boolean = false

    @Expose
    @SerializedName("type")
    var type = 0

    @Expose
    @SerializedName("activePack")
    var activePack: String? = null

    /**
     * Builds a brace-wrapped key=value list of the fields from id through type.
     */
    override fun toString(): String {
        return "{" +
                "id=" + id +
                ", videoId=" + videoId +
                ", videoName=" + videoName +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", videoStartTime=" + videoStartTime +
                ", videoEndTime=" + videoEndTime +
                ",status=" + isStatus +
                ",type=" + type +
                "}"
    }
}
