package com.fenrelia.consumer.presentation.util.otp_verifier.receiver

import android.content.Context
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever

fun startSMSRetrieverClient(context: Context) {
    val client = SmsRetriever.getClient(context)

    // This starts listening for a matching SMS for a limited time. The message itself arrives
    // through a broadcast, so these listeners only log whether listening began.
    val task = client.startSmsRetriever()
    task.addOnSuccessListener {
        Log.e("OTPReceiver", "startSMSRetrieverClient addOnSuccessListener")
    }

    task.addOnFailureListener { e ->
        Log.e("OTPReceiver", "startSMSRetrieverClient addOnFailureListener" + e.stackTrace)
    }
}
