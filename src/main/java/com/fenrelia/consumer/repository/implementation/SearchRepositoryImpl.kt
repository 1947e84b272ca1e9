/*
 * Turns remote search responses into Resource<SearchService> values and caches service lists in
 * the local ServiceDao. The network methods map each emitted response the same way: an exact 200
 * with a body becomes a success built by SearchServiceDTOMapper, and every other case becomes a
 * generic "Unknown error" shown as a Toast. getServices and getPopularServices also write rows as
 * a side effect. The FromDb methods read those rows back, using preferencesFlow only as a trigger,
 * so they yield an error of type None until a remote call has stored something.
 */
package com.fenrelia.consumer.repository.implementation

import com.fenrelia.consumer.data.local.AutoAuthPrefsManager
import com.fenrelia.consumer.data.local.ServiceDao
import com.fenrelia.consumer.data.local.model.PopularServiceEntity
import com.fenrelia.consumer.data.local.model.ServiceEntity
import com.fenrelia.consumer.data.remote.model.PopularService
import com.fenrelia.consumer.data.remote.model.Service
import com.fenrelia.consumer.data.remote.model.dto.PopularServiceListDTO
import com.fenrelia.consumer.data.remote.model.dto.SearchServiceDTO
import com.fenrelia.consumer.data.remote.model.dtoMapper.SearchServiceDTOMapper
import com.fenrelia.consumer.data.remote.sources.SearchRemoteSource
import com.fenrelia.consumer.domain.models.ResponseType
import com.fenrelia.consumer.domain.models.SearchService
import com.fenrelia.consumer.domain.models.ServiceData
import com.fenrelia.consumer.domain.models.StateResponse
import com.fenrelia.consumer.repository.SearchRepository
import com.fenrelia.consumer.util.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Keeps no mutable state of its own; every method builds a fresh Flow from its collaborators, so
 * the only ordering between calls comes through the rows shared in the DAO.
 */
@Singleton
class SearchRepositoryImpl @Inject constructor(
    private val searchRemoteSource: SearchRemoteSource,
    private val searchServiceDTOMapper: SearchServiceDTOMapper,
    private val serviceDao: ServiceDao,
    private val autoAuthPrefsManager: AutoAuthPrefsManager
) : SearchRepository {

    /**
     * Builds a new value on each call. It is both the starting value of every errorModel and the
     * fallback, so any branch that never overwrites errorModel ends with this result.
     */
    private fun returnUnknownError(): Resource<SearchService> {
        return Resource.error(
            "Unknown error",
            SearchService(
                errorResponse = StateResponse(
                    message = "Unknown error",
                    errorResponseType = ResponseType.Toast
                )
            )
        )
    }

    /**
     * Copies ServiceData into a ServiceEntity, dropping the url. Any other entity fields, such as
     * connection and connectionStrategy, keep their constructor defaults. The Long from insert is
     * ignored by the caller.
     */
    private suspend fun saveService(serviceData: ServiceData): Long {
        return serviceDao.insert(
            ServiceEntity(
                id = serviceData.id,
                name = serviceData.name,
                coverImageUriTemplate = serviceData.coverImageUriTemplate,
                uname = serviceData.uname,
            )
        )
    }

    /**
     * Each emitted response refreshes the services table before the mapped result is emitted, so
     * rows are written while the flow is being collected, not when this method is called.
     */
    override suspend fun getServices(): Flow<Resource<SearchService>> {
        return searchRemoteSource.searchServices().map { response ->
            var errorModel: Resource<SearchService>? = returnUnknownError()
            // Three outcomes: an exact 200, any response carrying an error body, or neither, which
            // falls through to the final return.
            when {
                // Only code 200 counts as success. Under Retrofit a 201 or 204 is successful yet
                // has no error body, so it reaches the final return as the unknown error.
                response.isSuccessful && response.code() == 200 -> {
                    // A 200 with a null body skips the block, leaving the cache untouched and
                    // errorModel as the unknown error.
                    response.body()?.let {
                        // The cached services are cleared before any rows are written, so the
                        // table is empty while the loop runs. If the loop throws partway, the
                        // previously cached rows are written back.
                        // A 200 body without a data list leaves the cache alone and yields the
                        // unknown error.
                        val dataList = it.data ?: return@let
                        // The snapshot is taken before the delete, because it is the only copy the
                        // restore path below can reinsert.
                        val cachedServices = serviceDao.getAllServices()
                        serviceDao.deleteServices()
                        try {
                            // Each entry passes through ServiceData on its way to saveService, so
                            // the url is carried along but never stored.
                            dataList.forEach { serviceData ->
                                this.saveService(
                                    ServiceData(
                                        serviceData.id,
                                        serviceData.name,
                                        serviceData.url,
                                        serviceData.coverImageUriTemplate,
                                        serviceData.uname
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            // Cancellation is rethrown so the collecting coroutine still stops. In
                            // that case the restore below does not run, and the table keeps
                            // whatever rows were written so far.
                            if (e is CancellationException) throw e
                            // Clears the partial write before reinserting. For example, if three
                            // of five new rows were saved before the throw, those three go first
                            // and the table ends up equal to the snapshot.
                            serviceDao.deleteServices()
                            cachedServices.forEach { entity -> serviceDao.insert(entity) }
                            // The failure is not reported. The caller gets the unknown error while
                            // the table holds the old rows.
                            return@let
                        }
                        // Success is set only after every row is saved. The mapper receives the
                        // whole response body, not the rows that were written.
                        errorModel = Resource.success(
                            searchServiceDTOMapper.mapToDomainModel(
                                it
                            )
                        )
                    }
                    // errorModel starts non-null and is only assigned non-null values, so the
                    // elvis fallback never runs here.
                    return@map errorModel ?: returnUnknownError()
                }

                // Every non-200 response with an error body gets the same Toast message; the
                // body's content is never read.
                response.errorBody() != null -> {
                    errorModel = Resource.error(
                        "Unknown error",
                        SearchService(
                            errorResponse = StateResponse(
                                message = "Unknown error",
                                errorResponseType = ResponseType.Toast
                            )
                        )
                    )
                    return@map errorModel ?: returnUnknownError()
                }
            }
            // Reached when no branch matched, such as a successful code other than 200.
            return@map errorModel ?: returnUnknownError()

        }

    }

    /**
     * The preference value is ignored. Each emission re-reads the whole services table, so the
     * result reflects rows written since the last emission. An empty table gives an error with
     * ResponseType.None instead of Toast.
     */
    override suspend fun getServicesFromDb(): Flow<Resource<SearchService>> {
        return autoAuthPrefsManager.preferencesFlow.map {
            val serviceList = serviceDao.getAllServices()
            if (serviceList.isNotEmpty()) {
                return@map Resource.success(
                    searchServiceDTOMapper.mapToDomainModel(
                        SearchServiceDTO(serviceList.map { serviceEntity ->
                            Service(
                                id = serviceEntity.id,
                                name = serviceEntity.name,
                                coverImageUriTemplate = serviceEntity.coverImageUriTemplate,
                                uname = serviceEntity.uname,
                                connection = serviceEntity.connection,
                                connectionStrategy = serviceEntity.connectionStrategy
                            )
                        })
                    )
                )
            } else {
                return@map Resource.error(
                    "Unknown error",
                    SearchService(
                        errorResponse = StateResponse(
                            message = "Unknown error",
                            errorResponseType = ResponseType.None
                        )
                    )
                )
            }
        }
    }


    /**
     * Nothing is cached, and no DAO call is made, so getServicesFromDb and its siblings are
     * unaffected by this flow.
     */
    override suspend fun getServiceCategories(): Flow<Resource<SearchService>> {
        return searchRemoteSource.getServiceCategories().map { response ->
            var errorModel: Resource<SearchService>? = returnUnknownError()
            when {
                response.isSuccessful && response.code() == 200 -> {
                    // The body's data goes straight into categories without the mapper. A null
                    // body leaves the unknown error.
                    response.body()?.let {
                        errorModel = Resource.success(SearchService(categories = it.data))
                    }
                    return@map errorModel ?: returnUnknownError()
                }

                response.errorBody() != null -> {
                    errorModel = Resource.error(
                        "Unknown error",
                        SearchService(
                            errorResponse = StateResponse(
                                message = "Unknown error",
                                errorResponseType = ResponseType.Toast
                            )
                        )
                    )
                    return@map errorModel ?: returnUnknownError()
                }
            }
            return@map errorModel ?: returnUnknownError()
        }
    }

    /**
     * Unlike getServices, the table is not cleared first, so rows stored by earlier calls remain
     * beside new ones unless the DAO's insert replaces them. No snapshot is taken and no restore
     * is attempted.
     */
    override suspend fun getPopularServices(): Flow<Resource<SearchService>> {
        return searchRemoteSource.getPopularServices().map { response ->
            var errorModel: Resource<SearchService>? = returnUnknownError()
            when {
                response.isSuccessful && response.code() == 200 -> {
                    response.body()?.let {
                        // Null or empty data skips the inserts only. Success is still returned
                        // with the body mapped.
                        it.data?.takeIf { dataList ->
                            dataList.isNotEmpty()
                        }?.forEach { popularService ->
                            serviceDao.insertPopularServices(
                                PopularServiceEntity(
                                    service_id = popularService.service_id,
                                    service_name = popularService.service_name,
                                    service_uname = popularService.service_uname,
                                    service_image_url = popularService.service_image_url,
                                    service_cost_lower_limit = popularService.service_cost_lower_limit,
                                    service_cost_higher_limit = popularService.service_cost_higher_limit
                                )
                            )
                        }
                        // Set whenever the body is non-null, even if the data list was null or
                        // empty.
                        errorModel = Resource.success(
                            searchServiceDTOMapper.mapPopularServicesToDomainModel(it)
                        )
                    }
                    return@map errorModel ?: returnUnknownError()
                }

                response.errorBody() != null -> {
                    errorModel = Resource.error(
                        "Unknown error",
                        SearchService(
                            errorResponse = StateResponse(
                                message = "Unknown error",
                                errorResponseType = ResponseType.Toast
                            )
                        )
                    )
                    return@map errorModel ?: returnUnknownError()
                }

                else -> {
                    // Same fallback as the trailing return in the other network methods: the
                    // unknown error.
                    return@map errorModel ?: returnUnknownError()
                }
            }
        }
    }

    /**
     * Re-reads all popular-service rows on each preferences emission and rebuilds a
     * PopularServiceListDTO, so the same mapper serves both cached and network data. An empty
     * table gives the None error.
     */
    override suspend fun getPopularServicesFromDb(): Flow<Resource<SearchService>> {
        return autoAuthPrefsManager.preferencesFlow.map {
            val popularServiceEntityList = serviceDao.getAllPopularServices()
            if (popularServiceEntityList.isNotEmpty()) {
                return@map Resource.success(
                    searchServiceDTOMapper.mapPopularServicesToDomainModel(
                        PopularServiceListDTO(
                            popularServiceEntityList.map { popularServiceEntity ->
                                PopularService(
                                    service_id = popularServiceEntity.service_id,
                                    service_name = popularServiceEntity.service_name,
                                    service_uname = popularServiceEntity.service_uname,
                                    service_image_url = popularServiceEntity.service_image_url,
                                    service_cost_lower_limit = popularServiceEntity.service_cost_lower_limit,
                                    service_cost_higher_limit = popularServiceEntity.service_cost_higher_limit
                                )
                            })
                    )
                )
            } else {
                return@map Resource.error(
                    "Unknown error",
                    SearchService(
                        errorResponse = StateResponse(
                            message = "Unknown error",
                            errorResponseType = ResponseType.None
                        )
                    )
                )
            }
        }
    }

    /**
     * searchParam is passed unchanged to the DAO, which decides how matching works. No match and
     * an empty table both give the same None error, so a caller cannot tell them apart.
     */
    override suspend fun getServicesFromDbOnSearch(
        searchParam: String
    ): Flow<Resource<SearchService>> {
        return autoAuthPrefsManager.preferencesFlow.map {
            // Runs the query again on every preferences emission, so results can change after a
            // later remote refresh without a new search call.
            val serviceList = serviceDao.getServicesOnSearch(searchParam)
            if (serviceList.isNotEmpty()) {
                return@map Resource.success(
                    searchServiceDTOMapper.mapToDomainModel(
                        SearchServiceDTO(serviceList.map { serviceEntity ->
                            Service(
                                id = serviceEntity.id,
                                name = serviceEntity.name,
                                coverImageUriTemplate = serviceEntity.coverImageUriTemplate,
                                uname = serviceEntity.uname,
                                connection = serviceEntity.connection,
                                connectionStrategy = serviceEntity.connectionStrategy
                            )
                        })
                    )
                )
            } else {
                return@map Resource.error(
                    "Unknown error",
                    SearchService(
                        errorResponse = StateResponse(
                            message = "Unknown error",
                            errorResponseType = ResponseType.None
                        )
                    )
                )
            }
        }
    }

    /**
     * Results for the child services of serviceId are mapped but never written to the DAO.
     */
    override suspend fun childService(serviceId: Long): Flow<Resource<SearchService>> {
        return searchRemoteSource.childServices(serviceId).map { response ->
            var errorModel: Resource<SearchService>? = returnUnknownError()
            when {
                response.isSuccessful && response.code() == 200 -> {
                    response.body()?.let {
                        errorModel = Resource.success(searchServiceDTOMapper.mapToDomainModel(it))
                    }
                    // errorModel starts non-null and only receives non-null values, so the cast
                    // here and the non-null assertions below cannot fail, and returnUnknownError
                    // is never reached.
                    return@map if (errorModel != null) {
                        errorModel as Resource<SearchService>
                    } else {
                        returnUnknownError()
                    }
                }

                // Any response with an error body gets the generic Toast error, the same as the
                // other network methods.
                response.errorBody() != null -> {
                    errorModel = Resource.error(
                        "Unknown error",
                        SearchService(
                            errorResponse = StateResponse(
                                message = "Unknown error",
                                errorResponseType = ResponseType.Toast
                            )
                        )
                    )
                    return@map if (errorModel != null) {
                        errorModel!!
                    } else {
                        returnUnknownError()
                    }
                }
            }
            // Reached for successful codes other than 200 and for failures without an error body;
            // the result is the initial unknown error.
            return@map if (errorModel != null) {
                errorModel!!
            } else {
                returnUnknownError()
            }
        }
    }
}
