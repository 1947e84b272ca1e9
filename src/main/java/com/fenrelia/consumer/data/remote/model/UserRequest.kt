/*
 * Holds one user request received from the remote API. A Moshi-generated adapter reads each
 * property from the key given in its @Json annotation, and @Parcelize lets instances be passed
 * between Android components.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@StabilityInferred(parameters = 0)
@Parcelize
@JsonClass(generateAdapter = true)
data class UserRequest(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "uid") var uid: String? = null,
    @Json(name = "service") var service: Service? = null,
    @Json(name = "locationName") var locationName: String? = null,
    @Json(name = "connectedCompanies") val connectedCompanies: List<CompanyRequest>? = null,
    @Json(name = "createdOn") var createdOn: Date? = null,
    @Json(name = "city") var city: IdName? = null,
    @Json(name = "recommendedVendors") var recommendedVendors: List<CompanyV2>? = null,
    @Json(name = "requestStatus") var requestStatus: String? = null
): Parcelable
