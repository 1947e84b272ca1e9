/*
 * Starts the Play services SMS Retriever and receives its broadcast, passing a one-time code or a
 * timeout to a listener. Calling startSMSRetrieverClient makes Play services listen for the
 * message, and OTPReceiver then handles the broadcast that follows. The listener must have been
 * set through init by then, or the result is dropped.
 */
package com.fenrelia.consumer.presentation.util.otp_verifier.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

fun startSMSRetrieverClient(context: Context) {
    val client = SmsRetriever.getClient(context)

    // Only the start is reported here, and only to the log; the message itself comes later through
    // the broadcast.
    val task = client.startSmsRetriever()
    task.addOnSuccessListener {
        Log.e("OTPReceiver", "startSMSRetrieverClient addOnSuccessListener")
    }

    task.addOnFailureListener { e ->
        Log.e("OTPReceiver", "startSMSRetrieverClient addOnFailureListener" + e.stackTrace)
    }
}

/**
 * Takes the code out of the SMS Retriever broadcast. A message that arrived is searched for its
 * six-digit code; a retrieval that timed out is reported as such.
 */
class OTPReceiver : BroadcastReceiver() {

    private var otpReceiveListener: OTPReceiveListener? = null

    fun init(listener: OTPReceiveListener) {
        otpReceiveListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status

        // A missing status, or any status code other than SUCCESS and TIMEOUT, is ignored.
        when (status?.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                // Takes the first run of six digits, so "Code 1234567" gives "123456"; a missing
                // message or no match passes null.
                val otp = message?.let { Regex("\\d{6}").find(it)?.value }
                otpReceiveListener?.onOTPReceived(otp)
            }

            CommonStatusCodes.TIMEOUT -> otpReceiveListener?.onOTPTimeOut()
        }
    }

    interface OTPReceiveListener {
        fun onOTPReceived(otp: String?)
        fun onOTPTimeOut()
    }
}
