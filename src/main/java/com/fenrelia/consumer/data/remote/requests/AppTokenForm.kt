/*
 * Token request body whose app, version and platform fields default to fixed values.
 */
package com.fenrelia.consumer.data.remote.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppTokenForm(
    var token: String? = null,

    var app: String = "com.fenrelia.consumer",

    var appVersion: String = "200.4.4",

    var platform: String = "ANDROID",
)
