/*
 * Carries recommendation or enquiry results, or an error; every field stays null unless it is set.
 */
package com.fenrelia.consumer.domain.models

import com.fenrelia.consumer.data.remote.model.RecommendedCompanies

data class RecommendationsData(
    var recommendationsData: List<RecommendedCompanies>? = null,
    var confirmedEnquiryData: String? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
