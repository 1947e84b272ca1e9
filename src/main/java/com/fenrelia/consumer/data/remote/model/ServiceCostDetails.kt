/*
 * Carries cost figures for one service in one city, parsed from JSON by a generated Moshi adapter.
 * It is Parcelable, so it can be passed between Android components.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The JSON key unit is read into costUnit. The cost figures are nullable Doubles, so a missing
 * minCost, maxCost or avgCost stays null instead of zero.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ServiceCostDetails(
    @Json(name = "serviceUname") var serviceUname: String? = null,
    @Json(name = "cityId") var cityId: Long? = null,
    @Json(name = "minCost") var minCost: Double? = null,
    @Json(name = "maxCost") var maxCost: Double? = null,
    @Json(name = "avgCost") var avgCost: Double? = null,
    @Json(name = "unit") var costUnit: String? = null,
    @Json(name = "unitValue") var unitValue: String? = null,
) : Parcelable
