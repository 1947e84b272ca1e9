/*
 * Reads a request id and a company id from the launching intent, then asks the booking view model
 * to connect that request to the company on first composition. The confirmation result is then
 * rendered by state. While it loads, a loading screen shows. On success, the booking detail
 * navigation appears and any service question answers held in RecommendationCompanionClass are
 * sent for the request. On error, the error response, if present, goes to HandleErrorResponse.
 */
package com.fenrelia.consumer.presentation.request.request_detail

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.fenrelia.consumer.data.remote.requests.ConfirmUserRequest
import com.fenrelia.consumer.data.remote.requests.RequestServiceQuestionForm
import com.fenrelia.consumer.presentation.HandleErrorResponse
import com.fenrelia.consumer.presentation.LoadingScreen
import com.fenrelia.consumer.presentation.request.BookingViewModel
import com.fenrelia.consumer.presentation.request.RecommendationCompanionClass
import com.fenrelia.consumer.presentation.ui.theme.FenreLiaTheme
import com.fenrelia.consumer.presentation.ui.theme.seed
import com.fenrelia.consumer.presentation.util.BookingDetailNavigation
import com.fenrelia.consumer.session.SessionManager
import com.fenrelia.consumer.util.Status
import dagger.hilt.android.AndroidEntryPoint
import kotlin.ExperimentalStdlibApi

@AndroidEntryPoint
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalLayoutApi
@ExperimentalMaterial3Api
@ExperimentalStdlibApi
class RequestDetailActivity : Hilt_RequestDetailActivity() {
    /**
     * Stays null when the intent carries no "requestId" extra.
     */
    private var requestId: String? = null
    private var companyId: Long? = null
    private lateinit var bookingViewModel: BookingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        requestId = intent.getStringExtra("requestId")

        // When the extra is absent, getLongExtra returns the -1 default, which serves as the
        // sentinel the connect check tests against.
        companyId = intent.getLongExtra("companyId", -1L)
        window.statusBarColor = seed.toArgb()
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            FenreLiaTheme {
                CompositionLocalProvider {
                    // hiltViewModel returns the same activity-scoped instance on each
                    // recomposition, so the field and the observer below see one view model.
                    bookingViewModel = hiltViewModel()
                    val navHostController: NavHostController = rememberNavController()
                    // Keyed on Unit, so the connect call runs when this block enters composition,
                    // not on every recomposition.
                    LaunchedEffect(Unit ){
                        // Connect to the pro only when both a request and a company were passed in
                        if (!requestId.isNullOrEmpty() && companyId!=-1L ) {
                            // The single company is wrapped in a one-element list, e.g. company 42
                            // becomes listOf(42).
                            bookingViewModel.connectToPro(requestId!!, ConfirmUserRequest(listOf(companyId!!)))
                        }
                    }
                    ObserveConfirmedEnquiryResult(
                        sessionManager = sessionManager,
                        navController = navHostController,
                        bookingViewModel = bookingViewModel
                    )
                }
            }
        }
    }

    @Composable
    @ExperimentalMaterial3Api
    fun ObserveConfirmedEnquiryResult(sessionManager: SessionManager, navController: NavHostController, bookingViewModel: BookingViewModel) {
        // Collection runs only while the activity's lifecycle is at least STARTED, and each new
        // result recomposes the branch chosen below.
        val result = bookingViewModel.getConfirmEnquiryResult.collectAsStateWithLifecycle().value
        when (result.status) {
            Status.LOADING -> {
                LoadingScreen()
            }
            Status.SUCCESS -> {
                // The non-null assertion throws if requestId is null when a success state arrives.
                BookingDetailNavigation(navController, bookingViewModel, sessionManager, requestId!!, true)
                // Runs once each time the success branch enters composition; if the state leaves
                // success and later returns, the answers are sent again.
                LaunchedEffect(Unit) {
                    if (  RecommendationCompanionClass.serviceQuestionAnswers.isNotEmpty()){
                        bookingViewModel.updateServiceQuestionAnswerToRequest(requestId!!, RequestServiceQuestionForm(RecommendationCompanionClass.serviceQuestionAnswers))
                    }
                }

            }

            Status.ERROR -> {
                // If an error result has no errorResponse, this branch draws nothing.
                val errorMessage = result.data?.errorResponse
                errorMessage?.let {
                    HandleErrorResponse(it)
                }
            }
        }
    }
}
