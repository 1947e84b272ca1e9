/*
 * Holds seven optional properties read from JSON under the same names, including a nested address
 * and position. Each property defaults to null.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HereLocation(

    @Json(name = "id") var id: String? = null,
    @Json(name = "title") var title: String? = null,
    @Json(name = "pincode") var pincode: String? = null,
    @Json(name = "distance") var distance: Long? = null,
    @Json(name = "resultType") var resultType: String? = null,
    @Json(name = "address") var address: HereAddress? = null,
    @Json(name = "position") var position: HereAddressPosition? = null

)
