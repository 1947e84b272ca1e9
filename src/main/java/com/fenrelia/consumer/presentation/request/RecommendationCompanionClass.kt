package com.fenrelia.consumer.presentation.request

import com.fenrelia.consumer.data.remote.model.ServiceQuestionAnswers

/**
 * Holds the service question answers shared across the request flow.
 */
class RecommendationCompanionClass {
  companion object {
    /**
     * A single mutable list shared by all callers, kept until it is replaced or cleared.
     */
    var serviceQuestionAnswers: ArrayList<ServiceQuestionAnswers> = ArrayList()
  }
}
