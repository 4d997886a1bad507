/*
 * Room queries for the stored login credential.
 */
package com.telbetia.streaming.cast.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.telbetia.streaming.cast.data.database.entity.Credential

import io.reactivex.Single

@Dao
interface CredentialDAO {
    /**
     * Yields 1 when the table has any row and 0 when it is empty.
     */
    @Query("SELECT EXISTS (SELECT * FROM credential)")
    fun validateCredential(): Single<Int>

    /**
     * REPLACE acts only on clashes with the primary key id, which is the entity's only constraint.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(credential: Credential)

    /**
     * Room's Single signals an error when no row matches.
     */
    @Query("SELECT * FROM credential WHERE uid = :uid")
    fun findByUID(uid: String): Single<Credential>

    @Query("UPDATE credential SET access_token = :accessToken, updated_at = :updateAt WHERE uid = :uid")
    fun updateAccessToken(uid: String, accessToken: String, updateAt: String)

    @Query("DELETE FROM credential")
    fun deleteAll()

}
