/*
 * Shows the login OTP entry screen, fills in the code from an incoming SMS where it can, and turns
 * the login result into a session and navigation. VerifyLoginOtpScreen holds the typed code and a
 * loading flag. Both the SMS path in OtpReceiverEffect and the Login button send a six-character
 * code plus CompanionClass.registration_token to AuthViewModel.verifyOtp. ObserveOtpLoginResult
 * watches loginResultWithToken, stores a token through SessionManager on success, shows the error
 * response on failure, and reports back through onUpdate so the screen can clear its loading flag.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.fenrelia.consumer.MainActivity
import com.fenrelia.consumer.R
import com.fenrelia.consumer.presentation.HandleErrorResponse
import com.fenrelia.consumer.presentation.OTPTextField
import com.fenrelia.consumer.presentation.auth.login.AuthViewModel
import com.fenrelia.consumer.presentation.main_screen.home.BackPressHandler
import com.fenrelia.consumer.presentation.request.BookingViewModel
import com.fenrelia.consumer.presentation.ui.theme.darkGrey
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_primaryContainer
import com.fenrelia.consumer.presentation.ui.theme.spaceLarge
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceSmall
import com.fenrelia.consumer.presentation.ui.theme.spaceVeryHuge
import com.fenrelia.consumer.presentation.util.Screen
import com.fenrelia.consumer.presentation.util.otp_verifier.receiver.OTPReceiver
import com.fenrelia.consumer.presentation.util.otp_verifier.receiver.startSMSRetrieverClient
import com.fenrelia.consumer.session.SessionManager
import com.fenrelia.consumer.util.Status
import kotlin.ExperimentalStdlibApi

/**
 * Reacts to the view model's login result. It is called from inside the screen's column, so any
 * composables emitted in the error branch appear there. onUpdate receives "SUCCESS" or "ERROR" and
 * is the only way the caller learns that a request has finished.
 */
@ExperimentalMaterial3Api
@Composable
fun ObserveOtpLoginResult(
    authViewModel: AuthViewModel,
    bookingViewModel: BookingViewModel?,
    activity: Activity,
    sessionManager: SessionManager,
    onUpdate:(String) -> Unit
) {
    // Recomposes on every new result; the when below runs again on each recomposition, so a held
    // ERROR repeats its effects, while SUCCESS effects run once per result.
    val result by authViewModel.loginResultWithToken.collectAsStateWithLifecycle()



    // Handle login result (side effects)
    when (result.status) {
        Status.SUCCESS -> {
            // Keyed on the result object, so the session login and navigation happen once per new
            // success value, not on every recomposition.
            LaunchedEffect(result) {
                val authToken = result.data
                authToken?.let {
                    // A success with null data skips the session login but still goes on to the
                    // navigation check below.
                    sessionManager.login(it)
                }

                // Without a booking in progress, go straight to the home screen
                bookingViewModel ?: run {
                    // Reported before navigating away. When a booking view model was supplied,
                    // this block does not run: only the session login happens and onUpdate is not
                    // called.
                    onUpdate("SUCCESS")
                    val intent = Intent(activity, MainActivity::class.java)
                    // Tells MainActivity which route to open first, here the home screen.
                    intent.putExtra("startDestination", Screen.HomeScreen.route)
                    activity.startActivity(intent)
                    // Finishing removes this activity from the back stack, so pressing back on the
                    // home screen does not return to the OTP screen.
                    activity.finish()
                }
            }

        }

        Status.ERROR -> {
            val errorAuthToken = result.data
            // With null data no error UI is shown and onUpdate is not called, so the caller's
            // loading flag keeps its current value.
            errorAuthToken?.let { authToken ->
                authToken.errorResponse?.let { errorResponse ->
                    HandleErrorResponse(errorResponse)
                }
                onUpdate("ERROR")

            }


        }

        // Loading is left to the caller, which sets its own flag when the button is pressed.
        Status.LOADING -> {

        }
    }
}


/**
 * Listens for the SMS Retriever broadcast while the host lifecycle is resumed and passes any
 * received code to onOtpReceived. On each resume it starts the retriever client, gives the
 * remembered receiver a fresh listener and registers it. On pause or disposal it unregisters the
 * receiver. The receiver may already have unregistered itself after a code arrived, so each
 * register and unregister catches IllegalArgumentException, which Android throws when
 * unregistering a receiver that is not registered.
 */
@Composable
fun OtpReceiverEffect(context: Context, onOtpReceived: (String) -> Unit) {
    // Create the receiver instance
    val receiver = remember { OTPReceiver() }

    // Track the lifecycle to register and unregister the receiver
    LifecycleResumeEffect(key1 = null) {
        // A null key means recomposition never restarts this effect; only lifecycle resume events
        // run it again.
        Log.e("OTPReceiverEffect", "SMS retrieval has been started.")
        // Started before registration, so each resume opens a new retrieval window.
        startSMSRetrieverClient(context)

        receiver.init(object : OTPReceiver.OTPReceiveListener {
            override fun onOTPReceived(otp: String?) {
                Log.e("OTPReceiverEffect ", "OTP Received: $otp")
                // A null code is dropped, but the receiver is still unregistered afterwards.
                otp?.let { onOtpReceived(it) }
                try {
                    Log.e("OTPReceiverEffect ", "Unregistering receiver")
                    // One code per resume: after this the receiver stays off until the next resume
                    // registers it again. The pause cleanup below then reaches its caught
                    // exception.
                    context.unregisterReceiver(receiver)
                } catch (e: IllegalArgumentException) {
                    Log.e("OTPReceiverEffect ", "Error in registering receiver: ${e.message}}")
                }
            }

            // A timeout only logs; the user can still type the code by hand.
            override fun onOTPTimeOut() {
                Log.e("OTPReceiverEffect ", "Timeout")
            }
        })
        try {
            Log.e("OTPReceiverEffect ", "Lifecycle.Event.ON_RESUME")

            Log.e("OTPReceiverEffect ", "Registering receiver")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 a runtime-registered receiver must declare an export flag. It is
                // exported because the broadcast comes from Google Play services in another
                // process, and SEND_PERMISSION limits senders to those holding that permission.
                context.registerReceiver(receiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
            } else {
                // Below API 33 there is no export flag, but the same permission restriction
                // applies.
                context.registerReceiver(receiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION, null)
            }



        }catch (e: IllegalArgumentException) {
            Log.e("OTPReceiverEffect ", "Error in registering receiver: ${e.message}}")
        }

        // Returned as the cleanup the lifecycle effect runs on pause or when the composable leaves
        // composition.
        object : LifecyclePauseOrDisposeEffectResult {
            override fun runPauseOrOnDisposeEffect() {
                try {
                    Log.e("OTPReceiverEffect ", "Lifecycle.Event.ON_PAUSE")
                    Log.e("OTPReceiverEffect ", "Unregistering receiver")
                    context.unregisterReceiver(receiver)
                } catch (e: IllegalArgumentException) {
                    Log.e("OTPReceiverEffect ", "Error in unregistering receiver: ${e.message}}")
                }
            }
        }
    }
}

/**
 * Screen entry point. bookingViewModel defaults to null, which makes a successful login open the
 * home screen. authViewModel comes from Hilt unless the caller passes one in.
 */
@ExperimentalFoundationApi
@ExperimentalLayoutApi
@ExperimentalMaterial3Api
@Composable
@ExperimentalStdlibApi
fun VerifyLoginOtpScreen(
    navController: NavController,
    sessionManager: SessionManager,
    bookingViewModel: BookingViewModel? = null,
    authViewModel: AuthViewModel = hiltViewModel()
) {


    // Holds the code as typed or filled from SMS. Both verify paths require exactly six
    // characters.
    val otpState = remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // The screen needs an Activity host: the value is force-unwrapped when passed to
    // OtpReceiverEffect, so a non-Activity context throws there.
    val activity = context as? Activity
    // True from a button press until ObserveOtpLoginResult calls back with SUCCESS or ERROR; the
    // button stays disabled meanwhile.
    val loading =  remember { mutableStateOf(false) }
    var tempError = remember { mutableStateOf("") }

    // Back press closes the activity
    BackPressHandler(onBackPressed = {
        activity?.finish()
    })


    // Auto-verify path: a received SMS code replaces whatever was typed. If it has six characters
    // and a registration token exists, it is verified at once, without pressing Login and without
    // setting loading.
    OtpReceiverEffect(activity!!) { otp ->
            otpState.value = otp
        if(otpState.value.length==6) {
            val registrationToken = CompanionClass.registration_token
            if(!registrationToken.isNullOrEmpty() && otpState.value.length==6) {

                authViewModel.verifyOtp(registrationToken, otpState.value)
            }
        }

    }

    // The gradient runs top to bottom because an infinite end y resolves to the background's
    // height. The three colors are spaced evenly, with stops at 0, 0.5 and 1, so the upper half is
    // solid primary container and the lower half fades to transparent.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                       md_theme_light_primaryContainer,md_theme_light_primaryContainer,
                        Color.Transparent
                    ),
                    start = Offset(0f, 0f), // Start point for gradient
                    end = Offset(0f, Float.POSITIVE_INFINITY)
                )
            )
            .padding(top = spaceVeryHuge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(spaceLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Image(
                painter = painterResource(id = R.drawable.blue_white_logo),
                contentDescription = stringResource(id = R.string.splash), // Accessibility description
                modifier = Modifier.width(IntrinsicSize.Max).height(70.dp)
            )

            Spacer(modifier = Modifier.height(spaceSmall))
            // Shows the stored number behind a fixed +91 prefix.
            Text(
                text = "We have sent a verification code to your mobile number +91${CompanionClass.phoneNumber}",
                style = MaterialTheme.typography.bodyMedium.copy(color = darkGrey, fontWeight = FontWeight.Normal,),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(spaceSmall))


            // maxLength caps the input at six characters. Typing only updates state; verification
            // waits for the button.
            OTPTextField(
                value = otpState.value,
                maxLength = 6,
                modifier =  Modifier.fillMaxWidth().align(alignment = Alignment.CenterHorizontally),
                onValueChange = { otp ->
                    otpState.value = otp
                    if(otpState.value.length==6) {
                        // Clearing focus once the sixth character is entered takes the cursor out
                        // of the field.
                        focusManager.clearFocus()
                    }
                }
            )

            Spacer(modifier = Modifier.height(spaceMedium))
            // Manual verify path, mirroring the SMS path's token and length checks.
            Button(
                onClick = {
                    val registrationToken = CompanionClass.registration_token
                    if(!registrationToken.isNullOrEmpty() && otpState.value.length==6) {
                        // Set before the call so the button disables at once, and a second tap
                        // cannot send a duplicate request while the result is pending.
                        loading.value=true
                        authViewModel.verifyOtp(registrationToken, otpState.value)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = otpState.value.length == 6 && !loading.value,
                shape = MaterialTheme.shapes.large, // Rounded corners with large radius
            ) {
                Text(
                    text = "Login",
                    style = MaterialTheme.typography.bodyLarge.copy(color = Color.White, fontWeight = FontWeight.Bold)
                )
            }


            Spacer(modifier = Modifier.height(spaceMedium))

            // Observe the login result and reset the loading state on completion
            ObserveOtpLoginResult(authViewModel,bookingViewModel,activity,sessionManager){
                // Any finished result, success or error, re-enables the button; the status string
                // passed in is ignored here.
                loading.value=false
            }


        }



    }
}
