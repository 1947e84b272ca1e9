/*
 * Bundles a location, a list of cities and a list of location-search results with error fields
 * into one Parcelable value.
 */
package com.fenrelia.consumer.domain.models

import android.os.Parcelable
import com.fenrelia.consumer.data.remote.model.City
import com.fenrelia.consumer.data.remote.model.HereLocation
import com.fenrelia.consumer.data.remote.model.Location
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Parcelize generates the Parcelable code, and RawValue writes that list as a raw value, so its
 * elements must be types a Parcel can write at runtime.
 */
@Parcelize
data class CommonData(
    var location: Location? = null,
    var cities: List<City>? = null,
    var hereLocationData: @RawValue List<HereLocation>? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
) : Parcelable
