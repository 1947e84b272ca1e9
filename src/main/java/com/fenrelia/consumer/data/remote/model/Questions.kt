/*
 * Holds a question and its short form, both optional, read from JSON and passable as a Parcelable.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Questions(
    @Json(name = "question") var question: String? = null,
    @Json(name = "shortQuestion") var shortQuestion: String? = null,
) : Parcelable
