/*
 * Wraps a UserProPayment under the data key; the property is mutable and starts as null.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.UserProPayment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserProPaymentDTO {
    @Json(name = "data")
    var data: UserProPayment? = null
}
