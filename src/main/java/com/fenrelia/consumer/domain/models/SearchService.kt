/*
 * Holds search results (services, categories and popular services) alongside an error message or
 * StateResponse, every field nullable and null by default.
 */
package com.fenrelia.consumer.domain.models

import android.os.Parcelable
import com.fenrelia.consumer.data.remote.model.Category
import com.fenrelia.consumer.data.remote.model.PopularService
import com.fenrelia.consumer.data.remote.model.Service
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so every field type must be parcelable.
 */
@Parcelize
data class SearchService(
    var searchServiceList: List<Service>? = null,
    var categories: List<Category>? = null,
    var popularServiceData:List<PopularService>? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
) : Parcelable
