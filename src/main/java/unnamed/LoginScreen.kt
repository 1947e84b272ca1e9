/*
 * A Compose sign-in screen that takes a 10-digit mobile number, and also a name when opened from
 * the request flow, and asks AuthViewModel to send an OTP. Pressing continue sets a local loading
 * flag, which disables the button, shows a spinner and brings ObserveLoginResult into the
 * composition. That observer reads the view model's login result: on success it stores the number
 * and returned registration token in CompanionClass and navigates to the matching OTP route, and
 * on error it shows the error. In both cases it calls back to clear the loading flag, so the
 * observer leaves the composition again. isEnabled decides when the form may be submitted.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.fenrelia.consumer.MainActivity
import com.fenrelia.consumer.R
import com.fenrelia.consumer.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.consumer.presentation.HandleErrorResponse
import com.fenrelia.consumer.presentation.auth.login.AuthViewModel
import com.fenrelia.consumer.presentation.main_screen.home.BackPressHandler
import com.fenrelia.consumer.presentation.ui.components.StandardTextField
import com.fenrelia.consumer.presentation.ui.theme.darkGrey
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_primaryContainer
import com.fenrelia.consumer.presentation.ui.theme.spaceHuge
import com.fenrelia.consumer.presentation.ui.theme.spaceLarge
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceSmall
import com.fenrelia.consumer.presentation.ui.theme.spaceVeryHuge
import com.fenrelia.consumer.presentation.ui.theme.trueWhite
import com.fenrelia.consumer.presentation.util.Screen
import com.fenrelia.consumer.util.Status

@ExperimentalMaterial3Api
@Composable
fun LoginScreen(
    controller: NavController?,
    model: AuthViewModel = hiltViewModel(),
    isFromRequest: Boolean = false
) {
    // The composition's context is used both to finish the screen on back press and to start
    // MainActivity from the skip button, so it is assumed to be an Activity.
    val context = LocalContext.current

    // The gradient has three evenly spaced stops at 0, 0.5 and 1, and the first two share a
    // colour, so the top half is a solid primary container colour and the lower half fades to
    // transparent. An infinite end offset makes Compose stretch the gradient to the full height of
    // whatever it fills.
    val brush = Brush.linearGradient(
        colors = listOf(
            md_theme_light_primaryContainer,
            md_theme_light_primaryContainer,
            Color.Transparent,
        ),
        start = Offset.Zero,
        end = Offset(0f, Float.POSITIVE_INFINITY)
    )
    val localContext = LocalContext.current
    // This flag is set when continue is pressed and cleared only by ObserveLoginResult's callback.
    // While it is set, the button is disabled and the result observer is composed.
    var isLoading by remember { mutableStateOf(false) }


    // This holds only digits and never starts with '0', because the field's change handler
    // enforces that on every edit.
    var phoneNumber by remember { mutableStateOf("") }
    var resetPhoneNumber by remember { mutableStateOf("") }
    var name by remember { mutableStateOf("") }
    var resetName by remember { mutableStateOf(false) }

    // Back press closes the whole activity instead of popping the navigation stack.
    BackPressHandler(onBackPressed = {
        (context as Activity).finish()
    })

    // The outer column fills the screen, so the weighted spacer further down can push the skip row
    // to the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(brush)
            .windowInsetsPadding(NavigationBarDefaults.windowInsets)
            .padding(top = spaceVeryHuge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column( // This contains Login Form
            modifier = Modifier
                .fillMaxWidth()
                .padding(spaceLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Image(
                    painter = painterResource(id = R.drawable.blue_white_logo),
                    contentDescription = stringResource(id = R.string.splash),
                    modifier = Modifier
                        .width(IntrinsicSize.Max)
                        .height(70.dp)
                )

                Spacer(modifier = Modifier.height(spaceSmall))
                Text(
                    text = "Love your living!",
                    style = MaterialTheme.typography.headlineSmall,
                )
                Spacer(modifier = Modifier.height(spaceSmall))
                Text(
                    text = "We do the work so you don't have too!",
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = darkGrey,
                        fontWeight = FontWeight.Normal
                    ),
                )
                Spacer(modifier = Modifier.height(spaceSmall))
            }

            Spacer(modifier = Modifier.height(spaceMedium))

            // Input that is empty or whose first raw character is '0' clears the field. Any other
            // input keeps only its digits, so "98a7" becomes "987" and "0987" becomes "". Because
            // the check runs on the raw text, "a98" passes it and becomes "98".
            StandardTextField(value = phoneNumber,
                label = stringResource(id = R.string.mobile_number),
                leadingIcon = painterResource(id = R.drawable.outline_phone_24),
                maxLength = 10,
                keyboardType = KeyboardType.Number,
                onValueChange = {
                    phoneNumber = if (it.isNotEmpty() && it.first() != '0') {
                        it.filter { it.isDigit() }
                    } else {
                        ""
                    }
                })

            // The request flow also asks for a name, which isEnabled then requires.
            if (isFromRequest) {
                Spacer(modifier = Modifier.height(spaceMedium))
                StandardTextField(value = name,
                    label = "Full name",
                    leadingIcon = painterResource(id = R.drawable.ic_profile),
                    maxLength = Int.MAX_VALUE,
                    keyboardType = KeyboardType.Text,
                    onValueChange = { name = it })
            }

            Spacer(modifier = Modifier.height(spaceMedium))
            // Loading is turned on before the request is sent, so the button turns off at once and
            // repeat taps cannot send a second OTP request. The name is always sent and stays
            // empty outside the request flow unless something was typed into it.
            Button(
                onClick = {
                    isLoading = true
                    model.sendOtpParams(
                        OtpRegistrationRequest(
                            phoneNumber,
                            name
                        )
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = isEnabled(phoneNumber, name, isFromRequest) && !isLoading,
                shape = MaterialTheme.shapes.large,
            ) {
                // While loading, the spinner replaces the label inside the disabled button until
                // the observer reports success or error.
                if (isLoading) {
                    CircularProgressIndicator()
                } else {
                    Text(
                        text = stringResource(id = R.string.s_continue),
                        modifier = Modifier.padding(vertical = spaceSmall),
                        style = MaterialTheme.typography.bodyMedium.copy(color = trueWhite)
                    )
                }

            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = spaceHuge),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The three cards map index 0 and 1 to their own text, and every other index falls
                // to the last label.
                repeat(3) { index ->
                    Card(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(10.dp),
                        shape = MaterialTheme.shapes.large,
                        elevation = CardDefaults.cardElevation(
                            defaultElevation = 0.dp
                        ),
                    ) {
                        Text(
                            text = when (index) {
                                0 -> "5000+ Service Experts"
                                1 -> "400K+ 5 Star Reviews"
                                else -> "800K+ Services Completed"
                            },
                            modifier = Modifier.padding(10.dp),
                            style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.ExtraLight)
                        )
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                }
            }

            // Composing the observer only while loading means the login result is read only after
            // a request was sent. Its callback ignores the "SUCCESS" or "ERROR" string and just
            // clears the flag.
            if (isLoading)
                ObserveLoginResult(controller!!, model, phoneNumber, isFromRequest) {
                    isLoading = false
                }
        }
        // The weight takes all height the form leaves free inside the outer column, which pins the
        // following row to the bottom edge.
        Spacer(modifier = Modifier.weight(1f))

        // The bottom-right row holds the skip button, drawn as a light grey outline on a
        // transparent fill. Its intent opens MainActivity with the home route as its start
        // destination and then finishes this activity.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Absolute.Right
        ) {
            Button(
                onClick = {
                    val intent = Intent(
                        context, MainActivity::class.java
                    ).apply {
                        putExtra(
                            "startDestination", Screen.HomeScreen.route
                        )
                    }
                    context.startActivity(intent)
                    (context as? Activity)?.finish()
                },
                modifier = Modifier
                    .padding(vertical = spaceSmall)
                    .padding(
                        end = spaceMedium, bottom = spaceMedium
                    ),
                enabled = false,
                shape = MaterialTheme.shapes.large,
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                border = BorderStroke(1.dp, Color.LightGray),
            ) {
                Text(
                    text = stringResource(
                        id = R.string.skip
                    ), modifier = Modifier, style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }

}

/**
 * This reacts to the current value of authViewModel.loginResult each time it recomposes. It
 * navigates to the request or login OTP route depending on isFromRequest and reports the outcome
 * through onUpdate. It is meant to be composed only while a request is pending, and the caller
 * removes it by clearing its loading state inside onUpdate.
 */
@ExperimentalMaterial3Api
@Composable
fun ObserveLoginResult(
    navController: NavController,
    authViewModel: AuthViewModel,
    phoneNumber: String,
    isFromRequest: Boolean = false,
    onUpdate: (String) -> Unit
) {
    // collectAsState subscribes to the view model's result flow, so every new emission recomposes
    // this function and the when block below runs again.
    val loginResult = authViewModel.loginResult.collectAsState()
    val updatedLoginResult by rememberUpdatedState(newValue = loginResult)
    updatedLoginResult.value.let { resource ->
        when (resource.status) {
            // The phone number and token are stored before navigating, so the OTP screen can read
            // them from CompanionClass. A missing data object leaves the token null.
            Status.SUCCESS -> {
                CompanionClass.phoneNumber = phoneNumber
                CompanionClass.registration_token = resource.data?.registration_token
                if (isFromRequest) {
                    navController.navigate(Screen.RequestScreen.route + "/otp")
                } else {
                    navController.navigate(Screen.LoginScreen.route + "/otp")
                }
                onUpdate("SUCCESS")
            }

            // The error dialog or message is shown only when the resource carries an error
            // response. The caller is notified either way, so the spinner always stops on error.
            Status.ERROR -> {
                // Handle error
                resource.data?.errorResponse?.let { errorResponse ->
                    HandleErrorResponse(errorResponse)
                }
                onUpdate("ERROR")
            }

            // No callback here, so the caller's loading flag stays on and the spinner keeps
            // turning.
            Status.LOADING -> {
                // Continue showing the loading spinner
            }
        }
    }
}

/**
 * Submission needs exactly 10 characters of phone number; when isBookingTriggered is true, it also
 * needs a non-empty name. For example, "9876543210" with name "" gives true when the flag is false
 * and false when it is true. A name of only spaces still counts as non-empty.
 */
fun isEnabled(phoneNumber: String, name: String, isBookingTriggered: Boolean): Boolean {
    return if (isBookingTriggered) {
        phoneNumber.isNotEmpty() &&
                phoneNumber.length == 10 && name.isNotEmpty()
    } else phoneNumber.isNotEmpty() && phoneNumber.length == 10
}
