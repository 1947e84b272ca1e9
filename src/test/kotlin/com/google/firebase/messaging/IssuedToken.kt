/*
 * Writes the token into the messaging SDK's Store under the default FirebaseApp's sender id and
 * the app's version code, so a default FirebaseApp must already exist.
 */
package com.google.firebase.messaging

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Puts [token] in the messaging SDK's token store, as if Play services had issued it earlier (there
 * are no Play services here to issue one).
 */
fun storeIssuedToken(context: Context, token: String) {
    val senderId = Metadata.getDefaultSenderId(FirebaseApp.getInstance())
    FirebaseMessaging.clearStoreForTest()
    Store(context).saveToken("", senderId, token, Metadata(context).appVersionCode)
}
