/*
 * Draws one autocomplete prediction as a tappable-looking row: the full prediction text on the
 * left, a right arrow icon on the right and a divider underneath. Each instance holds a single
 * prediction and renders it whenever it is invoked as a composable.
 */
package com.fenrelia.consumer.presentation.request

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.fenrelia.consumer.R
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_background

class PredictionRow(
    private val prediction: AutocompletePrediction,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            Row(modifier = Modifier.padding(vertical = 16.dp, horizontal = 20.dp)) {
                // Passing null as the style gives the full text without highlight spans, so it
                // becomes a plain string.
                Text(
                    text = prediction.getFullText(null).toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.Start),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.SemiBold
                    )
                )
                // The weighted spacer takes whatever width is left in the row, pushing the icon to
                // the end.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = stringResource(R.string.arrow_right)
                )
            }
            // The divider spans the column width and separates this row from the next one.
            HorizontalDivider(color = md_theme_light_background)
        }
    }
}
