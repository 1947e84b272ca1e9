/*
 * Holds nullable cost figures for one service and city. Moshi maps the JSON key id to serviceId,
 * and Parcelize lets instances be passed between Android components as Parcelables.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ServiceCostSummary(
    @Json(name = "id")
    var serviceId: Long? = null,
    @Json(name = "cityId")
    var cityId: Long? = null,
    @Json(name = "minCost")
    var minCost: Double? = null,
    @Json(name = "maxCost")
    var maxCost: Double? = null,
    @Json(name = "avgCost")
    var avgCost: Double? = null,
    @Json(name = "extremeHighCost")
    var extremeHighCost: Double? = null,
    @Json(name = "extremeLowCost")
    var extremeLowCost: Double? = null,
) : Parcelable
