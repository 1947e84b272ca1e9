/*
 * Hosts the Compose payment flow and receives Razorpay's payment results for it. Composition
 * builds PaymentNavigation from a Hilt view model and a nav controller. A success passes the
 * shared transactionId and that controller to the view model's getPaymentStatusDetails, while an
 * error only shows a toast. Company, payment and transaction id live in the companion object, so
 * every instance shares them and they survive recreation. A success that arrives before
 * composition is stored in a flag and handled once the view model exists.
 */
package com.fenrelia.consumer.presentation.payment

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.fenrelia.consumer.data.remote.model.ConnectedCompany
import com.fenrelia.consumer.data.remote.model.UserProPayment
import com.fenrelia.consumer.presentation.ui.theme.FenreLiaTheme
import com.fenrelia.consumer.presentation.ui.theme.seed
import com.fenrelia.consumer.presentation.util.PaymentNavigation
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.AndroidEntryPoint
import kotlin.ExperimentalStdlibApi

@AndroidEntryPoint
@ExperimentalMaterial3Api
@ExperimentalLayoutApi
@ExperimentalStdlibApi
@ExperimentalFoundationApi
@ExperimentalAnimationApi
class PaymentActivity : Hilt_PaymentActivity(), PaymentResultWithDataListener {

    lateinit var paymentViewModel: PaymentViewModel
    lateinit var navController: NavHostController
    /**
     * True only while a success callback is waiting for composition. The LaunchedEffect below
     * handles it and resets it, so the status is fetched once.
     */
    private var pendingPaymentSuccess = false

    companion object {
        /**
         * These are static, so their values carry across activity instances. transactionId must be
         * non-null by the time a success arrives, because both success paths dereference it with
         * !!.
         */
        var connectedCompany: ConnectedCompany? = null
        var userProPayment: UserProPayment? = null
        var transactionId: Long? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = seed.toArgb()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            FenreLiaTheme {
                CompositionLocalProvider {
                    // Both lateinit fields are assigned only once composition first runs, so a
                    // payment success arriving before that is held and handled here.
                    paymentViewModel = hiltViewModel<PaymentViewModel>()
                    navController = rememberNavController()
                    PaymentNavigation(navController, paymentViewModel, sessionManager)
                    // Keyed on Unit, so it runs once when this composition starts, after both
                    // lateinit fields above have been assigned.
                    LaunchedEffect(Unit) {
                        if (pendingPaymentSuccess) {
                            pendingPaymentSuccess = false
                            paymentViewModel.getPaymentStatusDetails(transactionId!!, navController)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the company and payment are cleared on destroy, except for configuration changes that
     * recreate the activity; transactionId stays set until something else overwrites it.
     */
    override fun onDestroy() {
        super.onDestroy()
        // A recreated instance after a rotation still needs the company and payment, so they are
        // kept in that case.
        if (isChangingConfigurations) return
        connectedCompany = null
        userProPayment = null
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        // Reading an unassigned lateinit throws, so the isInitialized checks decide whether to
        // handle the success now or defer it to composition.
        if (!::paymentViewModel.isInitialized || !::navController.isInitialized) {
            pendingPaymentSuccess = true
            return
        }
        paymentViewModel.getPaymentStatusDetails(transactionId!!, navController)
    }

    /**
     * Every error code, whether a cancellation or not, gets the same message. Nothing navigates,
     * and the shared fields are left unchanged.
     */
    override fun onPaymentError(code: Int, description: String?, paymentData: PaymentData?) {
        Toast.makeText(
            this@PaymentActivity, "Payment Cancelled",
            Toast.LENGTH_LONG
        ).show()
    }


}
