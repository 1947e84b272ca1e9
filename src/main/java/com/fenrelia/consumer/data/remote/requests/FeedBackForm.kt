/*
 * Moshi-generated JSON body for feedback, whose reasons text defaults to null when not given.
 */
package com.fenrelia.consumer.data.remote.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedBackForm(
    var feedbackReasons: String? = null,
)
