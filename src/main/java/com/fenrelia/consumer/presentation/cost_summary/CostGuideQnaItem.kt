/*
 * Renders one question-and-answer entry of the cost guide: the lazy list passes an index, which
 * picks a ServiceCostDetails for CostGuideQnA.
 */
package com.fenrelia.consumer.presentation.cost_summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.fenrelia.consumer.data.remote.model.ServiceCostDetails

class CostGuideQnaItem(private val details: List<ServiceCostDetails>) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The index must lie within the bounds of details, or the list access throws.
            CostGuideQnA(details[index])
        }
    }

}
