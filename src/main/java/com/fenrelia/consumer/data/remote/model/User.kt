/*
 * Holds a user record that Moshi reads and writes as JSON. Every property is nullable and defaults
 * to null, so any key may be missing from the payload.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "id")
    var id: Long? = null,
    @Json(name = "phoneNumber")
    var phoneNumber: String? = null,
    @Json(name = "firstName")
    var firstName: String? = null,
    @Json(name = "fullName")
    var fullName: String? = null,
    @Json(name = "token")
    var token: String? = null
)
