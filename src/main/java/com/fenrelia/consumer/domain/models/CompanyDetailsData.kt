/*
 * Carries an optional company page alongside optional error text and a state response, each null
 * by default.
 */
package com.fenrelia.consumer.domain.models

import com.fenrelia.consumer.data.remote.model.CompanyPage

data class CompanyDetailsData(
    var companyDetailsData: CompanyPage? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
