/*
 * Renders the cost guide entry of a lazy list: the cost guide layout when a summary was given,
 * otherwise a centred placeholder with an icon and two lines of text. The summary is fixed at
 * construction, so each instance always takes the same branch. A trailing spacer is emitted in
 * both cases.
 */
package com.fenrelia.consumer.presentation.cost_summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.fenrelia.consumer.R
import com.fenrelia.consumer.data.remote.model.ServiceCostSummary
import com.fenrelia.consumer.presentation.ui.theme.spaceHuge
import com.fenrelia.consumer.presentation.ui.theme.spaceLarge
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny

class CostGuideItemContent(private val summary: ServiceCostSummary?) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The smart cast works because summary is a private val, so CostGuideLayout receives a
        // non-null ServiceCostSummary.
        if (summary != null) {
            CostGuideLayout(summary)
        } else {
            // Placeholder shown when no cost summary exists for the service
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(spaceLarge)
                    .padding(vertical = spaceHuge)
            ) {
                // The content description is read from a string resource and so follows the device
                // locale, while the two texts below are fixed literals.
                Icon(
                    painter = painterResource(id = R.drawable.ic_outline_description_24),
                    contentDescription = stringResource(id = R.string.make_recipe),
                )
                // Equal tiny spacers separate the icon, the heading and the detail text.
                Spacer(modifier = Modifier.height(spaceTiny))
                Text(
                    text = "Coming soon.",
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(spaceTiny))
                Text(
                    text = "Cost guide data for respective service is not available.",
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // This sits outside the if, so both the layout and the placeholder are followed by the
        // same medium gap before the next list item.
        Spacer(modifier = Modifier.height(height = spaceMedium))
    }
}
