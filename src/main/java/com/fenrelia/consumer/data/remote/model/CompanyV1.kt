package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The company of a connected request. The JSON key "invoice" maps to long and
 * "gateway_account_id" to gatewayAccountId; every field defaults to null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CompanyV1(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "uname") var uname: String? = null,
    @Json(name = "mobileNumber") var mobileNumber: Long? = null,
    @Json(name = "phoneNumber") var phoneNumber: Long? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "picture") var picture: String? = null,
    @Json(name = "professionId") var professionId: Long? = null,
    @Json(name = "logoMedia") var logoMedia: Long? = null,
    @Json(name = "businssDescription") var businssDescription: String? = null,
    @Json(name = "address") var address: String? = null,
    @Json(name = "registeredEntity") var registeredEntity: String? = null,
    @Json(name = "registeredEntityAddress") var registeredEntityAddress: String? = null,
    @Json(name = "trusted") var trusted: Boolean? = null,
    @Json(name = "claimed") var claimed: Boolean? = null,
    @Json(name = "verified") var verified: Boolean? = null,
    @Json(name = "walletAmount") var walletAmount: Double? = null,
    @Json(name = "image") var image: Boolean? = null,
    @Json(name = "invoice") var long: String? = null,
    @Json(name = "featured") var featured: Boolean? = null,
    @Json(name = "companySummary") var companySummary: CompanySummary? = null,
    @Json(name = "logoUrl") var logoUrl: String? = null,
    @Json(name = "city") var city: City? = null,
    @Json(name = "gateway_account_id") var gatewayAccountId: String? = null
) : Parcelable
