/*
 * Parcelable request body holding a list of service question answers, serialized by its generated
 * Moshi adapter.
 */
package com.fenrelia.consumer.data.remote.requests

import android.os.Parcelable
import com.fenrelia.consumer.data.remote.model.ServiceQuestionAnswers
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RequestServiceQuestionForm (
    var serviceQuestionFormDTOList: List<ServiceQuestionAnswers>

) : Parcelable
