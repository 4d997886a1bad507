/*
 * Room row of the search table; an id of 0 marks a row not yet stored, and the insert lets the
 * database assign it.
 */
package com.telbetia.streaming.cast.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One search query typed by the user; rows are read back newest id first.
 */
@Entity(tableName = "search")
class Search {
    @PrimaryKey(autoGenerate = true)
    var id = 0

    @ColumnInfo(name = "value")
    var value = ""

    @ColumnInfo(name = "created_at")
    var createdAt = ""
}
