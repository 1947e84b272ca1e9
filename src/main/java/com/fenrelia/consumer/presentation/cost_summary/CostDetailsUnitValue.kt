/*
 * Converts a ServiceCostDetails into display text by calling toString on its unitValue, as a
 * reusable function object.
 */
package com.fenrelia.consumer.presentation.cost_summary

import com.fenrelia.consumer.data.remote.model.ServiceCostDetails

object CostDetailsUnitValue : (@JvmSuppressWildcards ServiceCostDetails) -> @JvmSuppressWildcards String {
    override fun invoke(it: @JvmSuppressWildcards(suppress = false) ServiceCostDetails): String = it.unitValue.toString()
}
