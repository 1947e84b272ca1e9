/*
 * Parcelable session record holding tokens and user details alongside optional raw response and
 * error fields.
 */
package com.fenrelia.consumer.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthToken(
    val pk: Int? = null,
    var registration_token: String? = null,
    var auth_token: String? = null,
    var appVersion: String? = null,
    var user_id: Long? = null,
    var phoneNumber: String? = null,
    var clientId: Long? = null,
    var name:String? = null,
    val stringResponse: String? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
):Parcelable
