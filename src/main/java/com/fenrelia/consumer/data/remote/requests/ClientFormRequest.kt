/*
 * Moshi-generated JSON body holding a client's first name, app user id and mobile number.
 */
package com.fenrelia.consumer.data.remote.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientFormRequest(var firstName: String, var appUserId: Long, var mobileNumber: String)
