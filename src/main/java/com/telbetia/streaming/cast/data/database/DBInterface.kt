/*
 * Hands callers the app's Room database, from which each DAO is obtained.
 */
package com.telbetia.streaming.cast.data.database

import com.telbetia.streaming.cast.data.database.dao.FlowDatabase

interface DBInterface {
    fun database(): FlowDatabase
}
