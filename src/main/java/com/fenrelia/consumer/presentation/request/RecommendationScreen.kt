/*
 * Lists the pros recommended for the service request held in RequestActivity, and asks a
 * signed-out user to sign in through a bottom sheet before anything is submitted. On first
 * composition the screen asks bookingViewModel for pros using the stored request form. Once both
 * the recommendation and an auth token are present, it fills phone and name from the token and
 * submits the service request. When the view model then publishes a request id, a second submit
 * step runs with the session and analytics. BookingLoginSheet shares the phone and name state with
 * the screen, so what the user types there is what gets submitted. A verified code logs the
 * session in, which changes the token and reruns the submission effect.
 */
package com.fenrelia.consumer.presentation.request

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenrelia.consumer.R
import com.fenrelia.consumer.data.remote.model.ServiceQuestionAnswers
import com.fenrelia.consumer.data.remote.requests.RecommendationForm
import com.fenrelia.consumer.presentation.HandleErrorResponse
import com.fenrelia.consumer.presentation.LoadingScreen
import com.fenrelia.consumer.presentation.auth.login.AuthViewModel
import com.fenrelia.consumer.presentation.ui.components.StandardToolbar
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceSmall
import com.fenrelia.consumer.session.SessionManager
import com.fenrelia.consumer.util.Status

/**
 * The pros that serve the request's service where it is wanted. A signed-out user is asked to sign
 * in through the login sheet first; once signed in, the request is submitted once and the pros
 * come back tied to it, so picking one connects it.
 */
@Composable
fun RecommendationScreen(
    navController: NavHostController,
    bookingViewModel: BookingViewModel,
    sessionManager: SessionManager,
    authViewModel: AuthViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // remember keeps one analytics instance across recompositions instead of looking it up on
    // every pass.
    val analytics = remember { FirebaseAnalytics.getInstance(context) }
    val recommendation by bookingViewModel.recommendedCompaniesResult.observeAsState()
    // Kept as a State, not a delegated value, so requestUid and the id effect below can read it
    // lazily.
    val requestId = bookingViewModel.requestIdResult.observeAsState()
    // derivedStateOf re-reads requestId on every access, so requestUid follows the live id; while
    // it is null, requestUid is the empty string.
    val requestUid = remember { derivedStateOf { requestId.value ?: "" } }
    val cachedToken = sessionManager.cachedToken.observeAsState()
    // auth_token of the cached session token, null while signed out; it keys the submission
    // effect, so signing in through the sheet restarts that effect.
    val authToken = remember { derivedStateOf { cachedToken.value?.auth_token } }
    // phoneDigits and fullName are shared with BookingLoginSheet and with the submission, so edits
    // made in the sheet reach the request.
    val phoneDigits = remember { mutableStateOf("") }
    val fullName = remember { mutableStateOf("") }
    // Handed to submitServiceRequest together with the token. Being remembered, it survives
    // recomposition but starts false whenever the screen enters composition anew.
    val isRequestSent = remember { mutableStateOf(false) }
    // Decides whether BookingLoginSheet is composed at the end of this function.
    val sheetVisible = remember { mutableStateOf(false) }
    // The latest answer picked in the list content; questionIndex is passed to that content
    // alongside it.
    val selectedAnswer = remember { mutableStateOf<String?>(null) }
    val questionIndex = remember { mutableIntStateOf(0) }

    // Keyed on Unit, so the fetch runs once each time the screen enters composition, not on
    // recomposition; the form and service name come from RequestActivity's shared fields.
    LaunchedEffect(Unit) {
        val form = RequestActivity.requestForm
        bookingViewModel.getRecommendedPros(
            RecommendationForm(form.cityUname, form.lat, form.lng, RequestActivity.serviceUname, form.locationName)
        )
    }
    // Submitting needs the recommendation (its service) and a signed-in user.
    LaunchedEffect(authToken.value, recommendation) {
        // The whole token is read here, not just the key, because its phoneNumber and name are
        // needed below.
        val token = cachedToken.value
        // With no recommendation there is nothing to submit yet; recommendation is a key, so the
        // effect reruns when it arrives.
        if (recommendation == null) return@LaunchedEffect
        // Signed out: show the sheet and stop here; the effect restarts once a login changes
        // authToken.
        if (token?.auth_token == null) {
            SheetVisibilityInput(sheetVisible).invoke(true)
            return@LaunchedEffect
        }
        // Signed in: the sheet is hidden before submitting, which removes BookingLoginSheet from
        // composition.
        SheetVisibilityInput(sheetVisible).invoke(false)
        // Fills only blanks, so anything typed in the sheet wins over the token. The token's phone
        // keeps digits only, e.g. "98 765-43210" becomes "9876543210".
        if (getPhoneDigits(phoneDigits).isEmpty()) {
            setPhoneDigits(phoneDigits, token.phoneNumber.orEmpty().filter { it.isDigit() })
        }
        if (getFullName(fullName).isEmpty()) setFullName(fullName, token.name.orEmpty())
        // Reached on every restart of this effect that gets this far; isRequestSent is handed
        // along with the token, recommendation and form state.
        submitServiceRequest(authToken, isRequestSent, recommendation, phoneDigits, fullName, bookingViewModel)
    }
    // Keyed on the request id, so it fires when a submission yields a non-empty id; null and empty
    // ids are ignored.
    LaunchedEffect(requestId.value) {
        if (!requestId.value.isNullOrEmpty()) {
            submitRequest(bookingViewModel, requestId, sessionManager, analytics)
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        StandardToolbar(navController = navController, title = RequestActivity.serviceName ?: "")
        // Null until getRecommendedPros publishes a result, so the loader shows until then.
        if (recommendation == null) {
            LoadingScreen()
        } else {
            LazyColumn {
                item {
                    // The returned content is invoked on this item's scope; it gets the answer
                    // callback, the selected answer, the question index and the live request uid.
                    RecommendationScreenItemContent(
                        recommendation,
                        sessionManager,
                        recommendation,
                        { question, answer ->
                            selectedAnswer.value = answer
                            // Drops any earlier answer to the same question from the shared list,
                            // so each question keeps at most one entry; a null answer only clears
                            // it.
                            RecommendationCompanionClass.serviceQuestionAnswers.removeAll { it.question == question }
                            answer?.let {
                                RecommendationCompanionClass.serviceQuestionAnswers.add(ServiceQuestionAnswers(question, it))
                            }
                        },
                        selectedAnswer,
                        questionIndex,
                        navController,
                        bookingViewModel,
                        requestUid,
                        context
                    ).invoke(this)
                }
            }
        }
    }
    // Composed after the Column, so the sheet sits over the list; it leaves composition when the
    // submission effect sets sheetVisible to false.
    if (sheetVisible.value) {
        BookingLoginSheet(phoneDigits, fullName, authViewModel, sessionManager)
    }
}

/**
 * Sign-in inside the booking: name and phone, then the code sent by SMS. It can't be dismissed
 * (LoginSheetValueMapper refuses every change); signing in closes it.
 */
@Composable
fun BookingLoginSheet(
    phoneDigits: MutableState<String>,
    fullName: MutableState<String>,
    authViewModel: AuthViewModel,
    sessionManager: SessionManager
) {
    // skipPartiallyExpanded gives the sheet no half-open state, so it opens straight to full
    // height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = LoginSheetValueMapper
    )
    val focusManager = LocalFocusManager.current
    // True while the code request is out; it disables the send button and is cleared once
    // loginResult leaves LOADING.
    val sending = remember { mutableStateOf(false) }
    val otp = remember { mutableStateOf("") }
    // A non-empty registration token means the code was sent, which switches the sheet from the
    // name and phone step to the code step.
    val registrationToken = authViewModel.registrationTokenResult.observeAsState()
    val loginResult by authViewModel.loginResult.collectAsStateWithLifecycle()
    val verifyResult by authViewModel.loginResultWithToken.collectAsStateWithLifecycle()

    // onDismissRequest does nothing, so outside taps and back leave the sheet open; only the
    // parent un-composing it closes it.
    ModalBottomSheet(onDismissRequest = {}, sheetState = sheetState) {
        Column(modifier = Modifier.fillMaxWidth().padding(spaceMedium)) {
            Text(
                text = "Sign in to connect with these pros",
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(bottom = spaceSmall)
            )
            if (registrationToken.value.isNullOrEmpty()) {
                OutlinedTextField(
                    value = getFullName(fullName),
                    onValueChange = FullNameInput(fullName),
                    label = { Text("Full name") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                OutlinedTextField(
                    value = getPhoneDigits(phoneDigits),
                    onValueChange = PhoneDigitsInput(phoneDigits),
                    label = { Text(stringResource(R.string.mobile_number)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().padding(bottom = spaceSmall)
                )
                Button(
                    onClick = SendOtpAction(sending, authViewModel, phoneDigits, fullName),
                    enabled = getPhoneDigits(phoneDigits).length == 10 && !sending.value,
                    modifier = Modifier.fillMaxWidth(),
                    content = { ButtonContent(sending).invoke(this) }
                )
            } else {
                // Shows the entered digits after a fixed prefix, so the user can check the number
                // the code went to.
                Text(
                    text = "Enter the code sent to +91${getPhoneDigits(phoneDigits)}",
                    style = MaterialTheme.typography.bodyMedium
                )
                // OtpInputHandler is given the focus manager together with the code state.
                OutlinedTextField(
                    value = getOtp(otp),
                    onValueChange = OtpInputHandler(focusManager, otp),
                    label = { Text("Verification code") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().padding(bottom = spaceSmall)
                )
                // Enabled once six characters are entered; the registration token from the send
                // step is passed along with the code.
                Button(
                    onClick = VerifyOtpAction(authViewModel, registrationToken, otp),
                    enabled = getOtp(otp).length == 6,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("Verify")
                }
            }
        }
    }

    // Keyed on loginResult, so any settled result, success or error, re-enables sending.
    LaunchedEffect(loginResult) {
        if (loginResult.status != Status.LOADING) sending.value = false
    }
    // Composed inline: the error UI stays while loginResult remains ERROR and carries an
    // errorResponse.
    if (loginResult.status == Status.ERROR) {
        loginResult.data?.errorResponse?.let { HandleErrorResponse(it) }
    }
    // Logs in only when verification succeeded and returned an auth token. The parent hides this
    // sheet and submits once sessionManager's cached token gains an auth_token.
    LaunchedEffect(verifyResult) {
        val token = verifyResult.data
        if (verifyResult.status == Status.SUCCESS && token?.auth_token != null) {
            sessionManager.login(token)
        }
    }
    if (verifyResult.status == Status.ERROR) {
        verifyResult.data?.errorResponse?.let { HandleErrorResponse(it) }
    }
}
