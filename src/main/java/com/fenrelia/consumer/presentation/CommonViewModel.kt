/*
 * Holds the shared UI state for cities, services, categories, stories, locations, address
 * suggestions and app version, and fills it by collecting repository flows inside viewModelScope.
 * Each public fetch method launches one coroutine that maps every emitted Resource onto a private
 * mutable holder, and the screen observes the read-only LiveData or StateFlow wrapper. The cached
 * city and service Resources in cityDataResult and searchResult also feed performQuery. So
 * getCities and one of the service loaders must have emitted data before a query can match
 * anything. Registering the app token leads to the messaging topic subscription.
 */
package com.fenrelia.consumer.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.fenrelia.consumer.data.remote.model.Category
import com.fenrelia.consumer.data.remote.model.City
import com.fenrelia.consumer.data.remote.model.HereLocation
import com.fenrelia.consumer.data.remote.model.Location
import com.fenrelia.consumer.data.remote.model.PopularService
import com.fenrelia.consumer.data.remote.model.Service
import com.fenrelia.consumer.data.remote.model.Story
import com.fenrelia.consumer.data.remote.requests.AppTokenForm
import com.fenrelia.consumer.domain.models.CommonData
import com.fenrelia.consumer.domain.models.SearchService
import com.fenrelia.consumer.repository.AuthRepository
import com.fenrelia.consumer.repository.CommonRepository
import com.fenrelia.consumer.repository.ProjectsRepository
import com.fenrelia.consumer.repository.SearchRepository
import com.fenrelia.consumer.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class CommonViewModel @Inject constructor(
    private val commonRepository: CommonRepository,
    private val searchRepository: SearchRepository,
    private val projectsRepository: ProjectsRepository,
    private val authRepository: AuthRepository,
) : ViewModel() {

    var searchServiceEnabled = MutableLiveData(false)
    private var _cityList = MutableLiveData<List<City>>()
    val cityList: LiveData<List<City>>
        get() = _cityList
    private var _popularServiceResult = MutableLiveData<List<PopularService>>()
    val popularServiceResult: LiveData<List<PopularService>>
        get() = _popularServiceResult
    private val _storiesResult = MutableLiveData<List<Story>>()
    val storiesResult: LiveData<List<Story>>
        get() = _storiesResult
    private val _getCurrentLocationResult = MutableLiveData<Location>()
    val getCurrentLocationResult: LiveData<Location>
        get() = _getCurrentLocationResult
    /**
     * Starts as a loading Resource with no data, and getCities replaces it with every emission,
     * including ones without data; performQuery reads its city list.
     */
    private val _cityDataResult = MutableStateFlow<Resource<CommonData>>(Resource.loading(null))
    val cityDataResult: StateFlow<Resource<CommonData>>
        get() = _cityDataResult
    private val _hereLocationListResult = MutableLiveData<ArrayList<HereLocation>>()
    val hereLocationListResult: LiveData<ArrayList<HereLocation>>
        get() = _hereLocationListResult
    /**
     * Written by getServiceCategories, getServiceFromDb and getServices, so it holds whichever of
     * their emissions arrived last; performQuery searches its searchServiceList.
     */
    private var _searchResult =
        MutableStateFlow<Resource<SearchService>>(Resource.loading(null))
    val searchResult: StateFlow<Resource<SearchService>>
        get() = _searchResult
    private var _categoriesResult = MutableLiveData<List<Category>>()
    val categoriesResult: LiveData<List<Category>>
        get() = _categoriesResult
    private var _servicesResult = MutableLiveData<List<Service>>()
    val servicesResult: LiveData<List<Service>>
        get() = _servicesResult
    private var _appVersionResult = MutableLiveData<String?>()
    val appVersionResult: LiveData<String?>
        get() = _appVersionResult
    private var _appTokenResult = MutableLiveData<String>()
    val appTokenResult: LiveData<String>
        get() = _appTokenResult
    private val _childServiceResult =
        MutableStateFlow<Resource<SearchService>>(Resource.loading(null))
    val childServiceResult: StateFlow<Resource<SearchService>>
        get() = _childServiceResult

    fun subscribeToTopic() {
        // The outcome is only logged; nothing observable is updated, so callers cannot tell
        // whether the subscription succeeded.
        Firebase.messaging.subscribeToTopic("com.fenrelia.consumer").addOnCompleteListener { task ->
            var msg = "Subscribed"
            if (!task.isSuccessful) {
                msg = "Subscribe failed"
            }
            Timber.d("------> $msg")
        }
    }

    fun checkChildService(serviceId: Long) {
        // Each call starts a new collector without cancelling earlier ones, so an older flow that
        // is still emitting can overwrite the result for a newer serviceId.
        viewModelScope.launch {
            searchRepository.childService(serviceId).collect {
                _childServiceResult.value = it
            }
        }
    }

    fun getAddress(boundingBox: String, searchTerm: String) {
        viewModelScope.launch {
            commonRepository.getAddressAutoSuggestion(boundingBox, searchTerm).collect {
                // A fresh list is built per emission, so an emission without usable data posts an
                // empty list and clears the previous suggestions.
                val list = ArrayList<HereLocation>()
                if (!it.data?.hereLocationData.isNullOrEmpty()) {
                    it.data?.hereLocationData!!.forEach { hereLocation ->
                        if (!hereLocation.address?.label.isNullOrEmpty() && hereLocation.position?.lng != null) {
                            if (hereLocation.position?.lat != null) {
                                list.add(hereLocation)
                            }
                        }
                    }
                }
                _hereLocationListResult.postValue(list)
            }
        }
    }

    fun getAppVersion() {
        viewModelScope.launch {
            authRepository.fetchAppVersion().collect {
                // Emissions without data post null, replacing any version posted earlier.
                _appVersionResult.postValue(it.data?.appVersion)
            }
        }
    }

    fun getCities() {
        viewModelScope.launch {
            commonRepository.getCities().collect { response ->
                _cityDataResult.value = response
                // An empty or missing city list leaves the previous cityList in place, while
                // cityDataResult above still takes the new Resource.
                if (!response.data?.cities.isNullOrEmpty()) {
                    _cityList.postValue(response.data?.cities!!)
                }
            }
        }
    }

    fun getCurrentLocation(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            commonRepository.getCurrentLocation(latitude, longitude).collect { response ->
                if (response.data?.location != null) {
                    // Emissions without a location are ignored, so observers only ever receive
                    // real locations.
                    _getCurrentLocationResult.postValue(response.data.location!!)
                }
            }
        }
    }

    fun getPopularServices() {
        viewModelScope.launch {
            searchRepository.getPopularServices().collect {
                if (!it.data?.popularServiceData.isNullOrEmpty()) {
                    // Only non-empty lists are posted; this loader and getPopularServicesFromDb
                    // share one LiveData, so the later emission wins.
                    _popularServiceResult.postValue(it.data?.popularServiceData!!)
                }
            }
        }
    }

    fun getPopularServicesFromDb() {
        viewModelScope.launch {
            searchRepository.getPopularServicesFromDb().collect {
                if (!it.data?.popularServiceData.isNullOrEmpty()) {
                    _popularServiceResult.postValue(it.data?.popularServiceData!!)
                }
            }
        }
    }

    fun getServiceCategories() {
        viewModelScope.launch {
            searchRepository.getServiceCategories().collect { response ->
                if (!response.data?.categories.isNullOrEmpty()) {
                    // Assigned directly rather than posted, which relies on viewModelScope
                    // collecting on the main thread.
                    _categoriesResult.value = response.data?.categories!!
                }
                // The whole Resource is stored even when categories are empty, so the loading and
                // error states still reach searchResult observers.
                _searchResult.value = response
            }
        }
    }

    fun getServiceFromDb() {
        viewModelScope.launch {
            searchRepository.getServicesFromDb().collect { response ->
                if (!response.data?.searchServiceList.isNullOrEmpty()) {
                    // Shares servicesResult and searchResult with getServices, so whichever source
                    // emits last replaces the other's data.
                    _servicesResult.value = response.data?.searchServiceList!!
                }
                _searchResult.value = response
            }
        }
    }

    fun getServices() {
        viewModelScope.launch {
            searchRepository.getServices().collect { response ->
                if (!response.data?.searchServiceList.isNullOrEmpty()) {
                    _servicesResult.value = response.data?.searchServiceList!!
                }
                _searchResult.value = response
            }
        }
    }

    fun getStoriesData() {
        viewModelScope.launch {
            projectsRepository.getStories().collect {
                if (!it.data?.stories.isNullOrEmpty()) {
                    _storiesResult.postValue(it.data?.stories!!)
                }
            }
        }
    }

    /**
     * The filter is a case-insensitive substring match using Locale.ROOT; an empty query matches
     * every item with a non-null name, and items with a null name never match.
     */
    fun performQuery(query: String) {
        val matchingCities = ArrayList<City>()
        // Reads the cached value synchronously; if getCities has not emitted data yet, this finds
        // no cities and an empty list is posted.
        cityDataResult.value.data?.cities?.forEach { city ->
            if (city.name?.lowercase(Locale.ROOT)
                    ?.contains(query.lowercase(Locale.ROOT)) == true
            ) {
                matchingCities.add(city)
            }
        }
        // Overwrites the unfiltered list posted by getCities; the full list returns only after
        // another successful getCities emission or an empty query.
        _cityList.postValue(matchingCities)
        val matchingServices = ArrayList<Service>()
        // Searches whatever Resource the last service or category loader stored, so the results
        // depend on which loader ran most recently.
        searchResult.value.data?.searchServiceList?.forEach { service ->
            if (service.name?.lowercase(Locale.ROOT)?.contains(query.lowercase(Locale.ROOT)) == true
            ) {
                matchingServices.add(service)
            }
        }
        // Both lists are posted, so rapid successive queries may coalesce and observers see only
        // the last posted result.
        _servicesResult.postValue(matchingServices)
    }

    fun registerAppToken(appTokenForm: AppTokenForm) {
        viewModelScope.launch {
            authRepository.registerAppToken(appTokenForm).collect {
                // Runs for every emission of the registration flow, whether it carries success,
                // loading or error, so the topic subscription can be requested more than once per
                // call.
                subscribeToTopic()
            }
        }
    }
}
