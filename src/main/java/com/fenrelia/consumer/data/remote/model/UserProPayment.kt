/*
 * Holds one payment record that Moshi reads from or writes to JSON. Every property is nullable
 * with a null default, so a missing key leaves null. proId is stored under the JSON key
 * "companyId", so its code and payload names differ. createdOn is a Date, which Moshi can only
 * handle with a Date adapter registered on its instance.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class UserProPayment(
    @Json(name = "id")
    var id: Long? = null,
    @Json(name = "amount")
    var amount: Double? = null,
    @Json(name = "companyId")
    var proId: Long? = null,
    @Json(name = "proJobId")
    var proJobId: Long? = null,
    @Json(name = "userRequestId")
    var userRequestId: Long? = null,
    @Json(name = "createdOn")
    var createdOn: Date? = null,
    @Json(name = "serviceName")
    var serviceName: String? = null,
    @Json(name = "companyName")
    var companyName: String? = null,
    @Json(name = "status")
    var status: String? = null,
    @Json(name = "paymentStatus")
    var paymentStatus: String? = null,
    @Json(name = "mobileNumber")
    var mobileNumber: Long? = null,
    @Json(name = "clientId")
    var clientId: Long? = null,
    @Json(name = "referenceId")
    var referenceId: Long? = null
)
