/*
 * Carries a user's service request form as one mutable value that Moshi serializes through a
 * generated adapter and Android passes between components as a Parcelable.
 */
package com.fenrelia.consumer.data.remote.requests

import android.os.Parcelable
import com.fenrelia.consumer.data.remote.model.ServiceQuestionAnswers
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable with a default, so a request can be built empty and filled in later;
 * fullName, whatsappEnabled, sourceType and requestStatus start with preset values rather than
 * null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class UserFormRequest(
    var lat: Double? = null,
    var lng: Double? = null,
    var locationName: String? = null,
    var fullName: String? = "Customer",
    var mobileNumber: Long? = null,
    var clientId: Long? = null,
    var email: String? = null,
    var serviceUname: String? = null,
    var description: List<ServiceQuestionAnswers>? = null,
    var clientAddressId: Long? = null,
    var whatsappEnabled: Boolean? = false,
    var cityUname: String? = null,
    var sourceType: String? = "CONSUMER_APP",
    var requestStatus: String? = "UNVERIFIED",
    var locationSource: String? = null,
) : Parcelable
