package com.fenrelia.consumer.presentation.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object UtilMethods {

    /**
     * Opens the dialer with the number filled in; the user still places the call, so no call
     * permission is needed.
     */
    fun phoneCall(context: Context, number: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        context.startActivity(intent)
    }

    /**
     * Opens a WhatsApp chat with the number through its wa.me link, with the message typed in,
     * e.g. "https://wa.me/9876543210?text=Hi".
     */
    fun sendWhatsAppMessage(context: Context, number: String, message: String) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://wa.me/$number?text=${Uri.encode(message)}")
        )
        context.startActivity(intent)
    }
}
