/*
 * Holds company ratings wrapped in the generic PageMetaData, or error text and a state response,
 * each defaulting to null.
 */
package com.fenrelia.consumer.domain.models

import com.fenrelia.consumer.data.remote.model.CompanyRating
import com.fenrelia.consumer.data.remote.model.PageMetaData

data class CompanyRatingData(
    var companyRatingData: PageMetaData<CompanyRating>? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
