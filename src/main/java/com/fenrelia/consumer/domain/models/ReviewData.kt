/*
 * Carries review results or an error; all four fields default to null.
 */
package com.fenrelia.consumer.domain.models

import com.fenrelia.consumer.data.remote.model.CompanyRatingInfo

data class ReviewData(
    var reviewData: Long? = null,
    var companyRatingInfo: CompanyRatingInfo? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
