/*
 * Declares the request body that carries a list of service question answers, serializable to JSON
 * and passable between Android components.
 */
package com.fenrelia.consumer.data.remote.requests

import android.os.Parcelable

import com.fenrelia.consumer.data.remote.model.ServiceQuestionAnswers
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StoreServiceQuestionAnswerRequest(
    var description: List<ServiceQuestionAnswers>
) : Parcelable
