/*
 * Click action bound to one question and one option. Invoking it passes their short texts, in that
 * order, to the supplied function.
 */
package com.fenrelia.consumer.presentation.request

import com.fenrelia.consumer.data.remote.model.Options
import com.fenrelia.consumer.data.remote.model.ServiceQuestions

class QuestionSelectAction(private val function: (String, String) -> Unit, private val questions: ServiceQuestions, private val options: Options) : () -> Unit {
    override fun invoke() {
        // Both short texts must be non-null here, or !! throws.
        function(questions.question?.shortQuestion!!, options.shortOption!!)
    }
}
