/*
 * Holds one recommended company as read from a JSON response and passed between Android
 * components. Moshi's generated adapter fills each property from the key named in its @Json
 * annotation. Every property is nullable with a null default, so a key missing from the payload
 * leaves that field null instead of failing the parse.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property into the Parcel, including the nested review list,
 * so each field type here must stay parcelable for the class to compile.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class RecommendedCompanies(

    @Json(name = "id")
    var id: Long? = null,

    @Json(name = "picture")
    var picture: String? = null,


    @Json(name = "logoUrl")
    var logoUrl: String? = null,


    @Json(name = "name")
    var name: String? = null,

    @Json(name = "userName")
    var userName: String? = null,


    @Json(name = "trusted")
    var trusted: Boolean? = null,



    @Json(name = "verified")
    var verified: Boolean? = null,

    //wallet amount
    @Json(name = "walletAmount")
    var walletAmount: Double? = null,


    @Json(name = "featured")
    var featured: Boolean? = null,




    @Json(name = "lat")
    var lat: Double? = null,


    @Json(name = "lng")
    var lng: Double? = null,


    @Json(name = "jobsDone")
    var jobsDone: Long? = null,


    @Json(name = "yearExperience")
    var yearExperience: Long? = null,

    @Json(name = "positivePercentage")
    var positivePercentage: Long? = null,

    @Json(name = "totalReviews")
    var totalReviews: Long? = null,


    @Json(name = "ratingValue")
    var ratingValue: Double? = null,

    @Json(name = "address")
    var address: String? = null,


    @Json(name = "desc")
    var desc: String? = null,

    @Json(name = "mobileNumber")
    var mobileNumber: Long? = null,

    @Json(name = "isExclusivePartner")
    var isExclusivePartner: Boolean? = null,

    @Json(name = "review")
    var review: List<CompanyRating>? = null,


 ): Parcelable
