/*
 * Compose helpers for showing a StateResponse's message and for entering a fixed-length code.
 * HandleErrorResponse picks a toast, a dialog or a log line from the response's errorResponseType,
 * and passes the message on only when it is non-null. OTPTextField keeps no text state of its own:
 * it draws its boxes from the value it receives, so the caller must store each accepted change and
 * pass it back in. A Random extension builds an opaque random color.
 */
package com.fenrelia.consumer.presentation

import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.fenrelia.consumer.domain.models.ResponseType
import com.fenrelia.consumer.domain.models.StateResponse
import com.fenrelia.consumer.presentation.ui.theme.seed
import kotlin.random.Random

@Composable
fun DisplayErrorDialog(message: String?) {
    val context = LocalContext.current
    // The dismiss callback does nothing, so a back press or outside tap does not close the dialog;
    // it stays for as long as this call stays in the composition.
    Dialog(onDismissRequest = { }) {
        Text(
            text = message.toString(),
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.Center),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun DisplayToast(message: String) {
    val context = LocalContext.current
    // The toast is shown straight from the composable body, so each recomposition that reaches
    // this call shows it again.
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

@Composable
fun HandleErrorResponse(response: StateResponse) {
    // Any other value of errorResponseType reaches the else branch and is only logged.
    when (response.errorResponseType) {
        is ResponseType.Toast -> {
            response.message?.let { DisplayToast(it) }
        }

        is ResponseType.Dialog -> {
            response.message?.let { DisplayErrorDialog(it) }
        }

        is ResponseType.None -> {
            Log.d("Response", "HandleErrorResponse: ${response.message}")
        }

        else -> {
            Log.d("Response", "HandleErrorResponse: Not found")
        }
    }

}

@Composable
fun OTPTextField(
    value: String,
    maxLength: Int,
    modifier: Modifier = Modifier,
    boxWidth: Dp = 50.dp,
    boxHeight: Dp = 50.dp,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
    ),
    keyboardActions: KeyboardActions = KeyboardActions(),
    onValueChange: (String) -> Unit,
) {
    val spacing = 8.dp
    BasicTextField(
        value = value,
        // Input longer than maxLength is ignored
        onValueChange = {
            if (it.length <= maxLength) {
                onValueChange(it)
            }
        },
        modifier = modifier
            .fillMaxWidth(),
        enabled = enabled,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        decorationBox = {

            Row(
                modifier = Modifier.size(
                    width = (boxWidth + spacing) * maxLength,
                    height = boxHeight
                ),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {


                repeat(maxLength) {
                    // Positions past the end of the value show an empty box.
                    val char = value.getOrNull(it)?.toString() ?: ""
                    // Highlight the box where the next digit goes
                    val color =
                        if (it == value.length) seed else Color.Gray.copy(
                            alpha = .8f
                        )
                    // Indices run from 0 to maxLength - 1, so once the value is full, no box
                    // matches value.length and none is highlighted.
                    Box(modifier = Modifier
                        .size(boxWidth, boxHeight)
                        .border(
                            width = 1.dp,
                            color = color,
                            shape = RoundedCornerShape(12.dp)
                        ), contentAlignment = Alignment.Center) {
                        Text(
                            text = char,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        },
        singleLine = true
    )
}

@Composable
fun Random.nextColor(): Color {
    // nextInt's upper bound is exclusive, so each channel falls in 0..255, and this Color
    // constructor makes the color fully opaque.
    return Color(nextInt(0, 256), nextInt(0, 256), nextInt(0, 256))
}
