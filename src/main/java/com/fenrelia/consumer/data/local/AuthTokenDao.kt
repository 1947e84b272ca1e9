/*
 * Room DAO over authentication_token: inserts rows, finds them by phone number or account key,
 * updates clientId and clears credential columns.
 */
package com.fenrelia.consumer.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenrelia.consumer.data.local.model.AuthTokenEntity

@Dao
interface AuthTokenDao {

  /**
   * REPLACE deletes any row with a conflicting key before inserting; returns the new rowId.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(authTokenEntity: AuthTokenEntity): Long

  /**
   * Only updates an existing row; returns rows changed, 0 when pk matches none.
   */
  @Query("UPDATE authentication_token SET clientId = :clientId WHERE account_pk = :pk")
  suspend fun insertAndReplace(clientId: Long, pk: Int): Int

  @Query("SELECT * FROM authentication_token WHERE phoneNumber = :phoneNumber")
  suspend fun searchByPhoneNumber(phoneNumber: String): AuthTokenEntity?

  @Query("SELECT * FROM authentication_token WHERE account_pk = :pk")
  suspend fun searchByPk(pk: Int): AuthTokenEntity?

  @Query(
    "UPDATE authentication_token SET auth_token = null, phoneNumber = null, name = null, user_id = null, clientId = null, registration_token = null WHERE account_pk = :pk"
  )
  /**
   * Not suspend, so callers must leave the main thread, where Room rejects queries by default.
   */
  fun nullifyToken(pk: Int): Int
}
