/*
 * Holds a list of items of type T with size, total-count and page-number fields, each left null
 * when its JSON key is absent.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageMetaData<T> (

  @Json(name = "content") var content: List<T>? = null,
  @Json(name = "size") var size: Int? = null,
  @Json(name = "totalElements") var totalElements: Long? = null,
  @Json(name = "totalPages") var totalPages: Int? = null,
  @Json(name = "number") var number: Int? = null

)
