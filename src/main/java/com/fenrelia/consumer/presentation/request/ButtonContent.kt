/*
 * Renders the inside of a button row as either a progress spinner or a "continue" label, chosen
 * from a shared boolean state. The state is read during composition, so when another class changes
 * it, this content is redrawn without rebuilding the button itself. SendOtpAction sets this flag
 * to true before it sends the request.
 */
package com.fenrelia.consumer.presentation.request

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenrelia.consumer.R
import com.fenrelia.consumer.presentation.ui.theme.spaceSmall
import com.fenrelia.consumer.presentation.ui.theme.trueWhite

class ButtonContent(private val sending: MutableState<Boolean>) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // While sending is true, the spinner replaces the label entirely, so the button shows no
        // text.
        if (sending.value) {
            CircularProgressIndicator()
        } else {
            Text(
                text = stringResource(R.string.s_continue),
                modifier = Modifier.padding(horizontal =  0.dp, vertical = spaceSmall),
                style = MaterialTheme.typography.bodyMedium.copy(color = trueWhite)
            )
        }
    }
}
