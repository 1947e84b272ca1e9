/*
 * Moshi-generated JSON body that sends the list of company ids under the JSON key "name".
 */
package com.fenrelia.consumer.data.remote.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmUserRequest(@Json(name = "name") var companies: List<Long>)
