/*
 * Payment screen for one requested payment, plus the helper that opens Razorpay checkout.
 * PaymentScreen reads the payment from PaymentActivity.userProPayment, shows the professional,
 * service, amount and date, and its button asks PaymentViewModel.sendPayment to create an order
 * from the payment's id. The order arrives through initiatedPaymentResult LiveData. A
 * LaunchedEffect keyed on it records the order's transactionId in PaymentActivity and calls
 * openCheckout, which turns the order into the options JSON given to Checkout.
 */
package com.fenrelia.consumer.presentation.payment

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavHostController
import com.fenrelia.consumer.R
import com.fenrelia.consumer.data.remote.model.PaymentOrder
import com.fenrelia.consumer.presentation.ui.components.StandardToolbar
import com.fenrelia.consumer.presentation.ui.theme.lightBlue
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_onPrimary
import com.fenrelia.consumer.presentation.ui.theme.seed
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceSmall
import com.fenrelia.consumer.presentation.ui.theme.spaceVeryHuge
import com.fenrelia.consumer.presentation.util.helpers.DateHelper
import com.fenrelia.consumer.session.SessionManager
import com.razorpay.Checkout
import org.json.JSONObject
import kotlin.math.roundToLong

/**
 * Opens Razorpay's checkout for an order; the key id comes from the manifest's com.razorpay.ApiKey
 * meta-data. The result reaches PaymentActivity's onPaymentSuccess / onPaymentError.
 */
fun openCheckout(activity: Activity, paymentOrder: PaymentOrder) {
    val options = JSONObject()
    options.put("name", activity.getString(R.string.app_name))
    // The description is a fixed prefix joined to the transaction id, so transactionId 57 gives
    // "HTR-57".
    options.put("description", "HTR-" + paymentOrder.transactionId)
    // order_id ties this checkout to the order already created on the server by sendPayment.
    options.put("order_id", paymentOrder.orderId)
    options.put("currency", "INR")
    // Razorpay takes the amount in paise.
    options.put("amount", ((paymentOrder.orderAmount ?: paymentOrder.amount ?: 0.0) * 100).roundToLong())
    // The prefill values are sent as strings. A missing mobile number or email becomes an empty
    // string instead of being omitted.
    options.put(
        "prefill",
        JSONObject()
            .put("contact", paymentOrder.mobileNumber?.toString() ?: "")
            .put("email", paymentOrder.email ?: "")
    )
    // A new Checkout object is created for every call, and it is opened on the given activity.
    Checkout().open(activity, options)
}

/**
 * Pays the requested payment PaymentActivity was started with: the button creates the order, and
 * each new order sets PaymentActivity.transactionId and opens the checkout.
 */
@Composable
fun PaymentScreen(
    navController: NavHostController,
    paymentViewModel: PaymentViewModel,
    sessionManager: SessionManager
) {
    // The cast means this screen must be hosted directly by an Activity's content; any other
    // context type throws.
    val activity = LocalContext.current as Activity
    // The payment is read from the companion on each composition but not observed, so a later
    // change there does not by itself recompose.
    val userProPayment = PaymentActivity.userProPayment
    // observeAsState yields null until the LiveData first emits, so the effect below does nothing
    // before an order exists.
    val paymentOrder by paymentViewModel.initiatedPaymentResult.observeAsState()

    // The checkout opens once per order: an order whose transaction is already the current one
    // (e.g. on coming back to this screen) does not reopen it.
    LaunchedEffect(paymentOrder) {
        // Comparing against PaymentActivity.transactionId rather than local state lets the check
        // survive leaving and re-entering composition. The id is recorded before the checkout
        // opens, so a restarted effect during checkout sees the order as current.
        paymentOrder?.let { order ->
            if (order.transactionId != PaymentActivity.transactionId) {
                PaymentActivity.transactionId = order.transactionId
                openCheckout(activity, order)
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(md_theme_light_onPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StandardToolbar(navController = navController, title = "Make Payment")
        // Without a payment, only the toolbar is shown.
        if (userProPayment != null) {
            Spacer(modifier = Modifier.height(spaceVeryHuge))
            // This drawBehind has no padding, so the circle, as wide as twice the text's larger
            // side, spreads beyond the text. The spacer above leaves room for it.
            Text(
                text = userProPayment.companyName?.firstOrNull()?.toString() ?: "",
                modifier = Modifier.drawBehind {
                    drawCircle(
                        color = lightBlue,
                        radius = this.size.maxDimension,
                    )
                },
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = seed,
                    fontWeight = FontWeight.Bold
                )
            )
            Text(
                text = "Paying " + userProPayment.companyName,
                modifier = Modifier.padding(top = spaceMedium),
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Light)
            )
            Text(
                text = "Requested for " + userProPayment.serviceName,
                modifier = Modifier.padding(top = spaceSmall),
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Light)
            )
            // This figure is userProPayment.amount, while openCheckout charges the amount carried
            // by the returned order. A missing amount shows 0.
            Text(
                text = "₹ " + (userProPayment.amount ?: 0),
                modifier = Modifier.padding(vertical = spaceSmall),
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
            )
            Text(
                text = DateHelper.dayWithMonthFormat(userProPayment.createdOn),
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Light)
            )
            // Nothing happens when id is null. Each tap requests a new order, and a new
            // transactionId opens the checkout again.
            Button(
                onClick = { userProPayment.id?.let { paymentViewModel.sendPayment(it) } },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spaceMedium),
                shape = MaterialTheme.shapes.large
            ) {
                Text(text = "Pay ₹" + (userProPayment.amount ?: 0))
            }
        }
    }
}
