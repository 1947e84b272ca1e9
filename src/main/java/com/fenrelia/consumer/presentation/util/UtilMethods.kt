/*
 * Stateless helpers that hand a phone number to another app. phoneCall opens the dialer with a
 * tel: URI. sendWhatsAppMessage first reduces the number to digits, then builds a wa.me link with
 * the message encoded as a single query value.
 */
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
     * e.g. "https://wa.me/919876543210?text=Hi". wa.me takes the number in international form,
     * digits only: a 10-digit (Indian) number gets 91 in front.
     */
    fun sendWhatsAppMessage(context: Context, number: String, message: String) {
        // Drops spaces, dashes, plus signs and brackets: for example, "+91 98765-43210" becomes
        // "919876543210", which has 12 digits and so is left as is.
        val digits = number.filter { it.isDigit() }
        val international = if (digits.length == 10) "91$digits" else digits
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://wa.me/$international?text=${Uri.encode(message)}")
        )
        context.startActivity(intent)
    }
}
