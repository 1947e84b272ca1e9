/*
 * Holds one popular-service entry whose JSON keys are spelled the same as its properties. Every
 * property is mutable and defaults to null, so the input may leave out any key.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable implementation from the constructor properties.
 */
@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
@Parcelize
data class PopularService(

        @Json(name = ("service_id"))
        var service_id: Long? = null,
        @Json(name = ("service_name"))
        var service_name: String? = null,
        @Json(name = ("service_uname"))
        var service_uname: String? = null,
        @Json(name = ("service_image_url"))
        var service_image_url: String? = null,
        @Json(name = ("service_cost_lower_limit"))
        var service_cost_lower_limit: String? = null,
        @Json(name = ("service_cost_higher_limit"))
        var service_cost_higher_limit: String? = null
) : Parcelable
