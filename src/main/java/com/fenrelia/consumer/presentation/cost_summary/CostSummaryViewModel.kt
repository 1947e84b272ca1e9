/*
 * Passes the repository's cost guide data to the UI through two observable holders. getCostGuide
 * copies every emission of getCostGuideData into a StateFlow, while getCostGuideDetails keeps only
 * the non-empty serviceCostDetails list from getCostGuideDetailsData and posts it to LiveData.
 * Both collections run in viewModelScope, so they are cancelled when the ViewModel is cleared.
 * Each call starts a new collector, and repeated calls write to the same holder.
 */
package com.fenrelia.consumer.presentation.cost_summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenrelia.consumer.data.remote.model.ServiceCostDetails
import com.fenrelia.consumer.domain.models.CostGuide
import com.fenrelia.consumer.repository.CostGuideRepository
import com.fenrelia.consumer.util.Resource

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CostSummaryViewModel @Inject constructor(
    private val costGuideRepository: CostGuideRepository
) : ViewModel() {


    /**
     * Starts as a loading Resource with null data, so collectors get a value before getCostGuide
     * runs.
     */
    private val _getCostGuideResult: MutableStateFlow<Resource<CostGuide>> =
        MutableStateFlow(Resource.loading(null))

    private val _serviceCostDetailsResult = MutableLiveData<List<ServiceCostDetails>>()


    fun getCostGuide(
        companyUname: String,
        guideId: Long
    ) {
        viewModelScope.launch {
            costGuideRepository.getCostGuideData(companyUname, guideId)
                .collect {
                    _getCostGuideResult.value = it
                }
        }
    }

    fun getCostGuideDetails(
        companyUname: String,
        guideId: Long
    ) {
        viewModelScope.launch {
            costGuideRepository.getCostGuideDetailsData(companyUname, guideId)
                .collect {
                    // Emissions whose data is null are dropped, so the LiveData keeps its last
                    // posted list.
                    val guide = it.data

                    if (guide != null) {
                        val cost = guide.serviceCostDetails

                       // A null or empty list is not posted; observers never receive an empty list
                       // from here.
                       if(!cost.isNullOrEmpty()){
                           // postValue may be called off the main thread; if several posts arrive
                           // before the main thread runs, observers see only the last.
                           _serviceCostDetailsResult.postValue(cost!!)
                       }

                    }
                }
        }
    }


    val getCostGuideResult: StateFlow<Resource<CostGuide>> get() = _getCostGuideResult
    val serviceCostDetailsResult: LiveData<List<ServiceCostDetails>> get() = _serviceCostDetailsResult

}
