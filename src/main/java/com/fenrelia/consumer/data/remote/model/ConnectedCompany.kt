/*
 * Parcelable record of nine nullable values, read from and written to JSON by a generated Moshi
 * adapter, each under the member name in its @Json annotation.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ConnectedCompany(
    @Json(name = "requestId")
    var requestId: Long? = null,
    @Json(name = "jobId")
    var jobId: Long? = null,
    @Json(name = "serviceName")
    var serviceName: String? = null,
    @Json(name = "companyName")
    var companyName: String? = null,
    @Json(name = "companyId")
    var companyId: Long? = null,
    @Json(name = "mobileNumber")
    var mobileNumber: Long? = null,
    @Json(name = "requestStatus")
    var requestStatus: String? = null,
    @Json(name = "createdOn")
    var createdOn: Date? = null,
    @Json(name = "serviceUname")
    var serviceUname: String? = null
): Parcelable
