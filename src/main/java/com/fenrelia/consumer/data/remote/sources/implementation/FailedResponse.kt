package com.fenrelia.consumer.data.remote.sources.implementation

import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * What a remote source emits when its call fails before a usable reply arrives (no connection, a
 * timeout, a body that cannot be read): an error Response (503) whose body is the failure's text.
 * The repositories map it as they map any failed call, so collectors get an error instead of a
 * flow that ends empty.
 */
internal fun <T> failedResponse(e: Throwable): Response<T> =
    Response.error(503, e.toString().toResponseBody())
