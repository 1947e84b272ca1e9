/*
 * Holds a confirmed enquiry string or error details, and every field is nullable and defaults to
 * null.
 */
package com.fenrelia.consumer.domain.models

data class ConfirmedEnquiryData(
    var confirmedEnquiryData: String? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
