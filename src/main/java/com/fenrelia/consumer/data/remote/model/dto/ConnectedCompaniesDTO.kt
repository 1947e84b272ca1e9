/*
 * Describes a connected-companies response: a list under "data", plus status, code and the JSON
 * "message" key, which maps to error.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.ConnectedCompany
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectedCompaniesDTO(
    @Json(name = "data") var data: List<ConnectedCompany>? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null,
)
