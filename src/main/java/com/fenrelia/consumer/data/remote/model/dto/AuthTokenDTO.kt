/*
 * Wraps an authentication response whose only key, "data", holds a nullable Dawn value that is
 * null by default.
 */
package com.fenrelia.consumer.data.remote.model.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.dtoMapper.Dawn
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class AuthTokenDTO(
	@Json(name = "data") var data: Dawn? = null
)
