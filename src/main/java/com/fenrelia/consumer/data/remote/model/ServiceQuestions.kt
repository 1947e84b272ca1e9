/*
 * A Parcelable model for a service question with its uname, description and option list. Every
 * property defaults to null, so JSON containing any subset of the four keys still produces an
 * object.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ServiceQuestions(
        @Json(name = "question")
        var question: Questions? = null,

        @Json(name = "uname")
        var uname: String? = null,

        @Json(name = "description")
        var description: String? = null,

        @Json(name = "options")
        var options: List<Options>? = null
): Parcelable
