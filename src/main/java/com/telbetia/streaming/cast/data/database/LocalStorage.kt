/*
 * Implements DBInterface by returning the injected FlowDatabase unchanged; the same instance is
 * also public as the database property.
 */
package com.telbetia.streaming.cast.data.database

import com.telbetia.streaming.cast.data.database.dao.FlowDatabase

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalStorage @Inject constructor(val database: FlowDatabase) : DBInterface {

    override fun database(): FlowDatabase {
        return database
    }
}
