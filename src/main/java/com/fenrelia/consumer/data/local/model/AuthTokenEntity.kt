/*
 * Declares the Room row holding one authentication record: a generated key, registration and auth
 * tokens, user and client ids, phone number and name, all nullable.
 */
package com.fenrelia.consumer.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "authentication_token")
data class AuthTokenEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name ="account_pk")
    var account_pk: Int? = 0,
    @ColumnInfo(name ="registration_token")
    var registration_token: String? = null,
    @ColumnInfo(name ="auth_token")
    var auth_token: String? = null,
    @ColumnInfo(name ="user_id")
    var userId: Long? =null,
    @ColumnInfo(name ="phoneNumber")
    var phoneNumber: String? =null,
    @ColumnInfo(name ="clientId")
    var clientId: Long? =null,
    @ColumnInfo(name ="name")
    var name: String? = null

)
