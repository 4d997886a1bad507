/*
 * Room row holding a user's uid and access token, with creation and update times kept as strings.
 */
package com.telbetia.streaming.cast.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "credential")
class Credential {
    /**
     * 0 means unset, so Room generates the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0

    @ColumnInfo(name = "uid")
    var uid = ""

    @ColumnInfo(name = "access_token")
    var accessToken = ""

    @ColumnInfo(name = "created_at")
    var createdAt = ""

    @ColumnInfo(name = "updated_at")
    var updatedAt = ""
}
