/*
 * Fetches one company's details for a screen: a caller requests them by username, each result the
 * repository emits is copied into a state flow, and observers read that flow.
 */
package com.fenrelia.consumer.presentation.company

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenrelia.consumer.domain.models.CompanyDetailsData
import com.fenrelia.consumer.repository.CompaniesRepository
import com.fenrelia.consumer.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CompanyViewModel @Inject constructor(
        private val companyRepository: CompaniesRepository,
    ) : ViewModel() {

    /**
     * Starts as loading with no data, so observers see a loading state before any request is made.
     */
    internal val _getCompanyDetailsResult =
            MutableStateFlow<Resource<CompanyDetailsData>>(Resource.loading(null))

    fun getGetCompanyDetailsResult(): StateFlow<Resource<CompanyDetailsData>> {
        return _getCompanyDetailsResult
    }

    fun getCompanyDetails(companyUname: String) {
        viewModelScope.launch {
            // Each emission replaces the previous value, and every call starts another collector,
            // so overlapping requests can both write here.
            companyRepository.getCompany(companyUname).collect { result ->
                _getCompanyDetailsResult.value = result
            }
        }
    }


}
