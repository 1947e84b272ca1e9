/*
 * Parcelable account key and phone number, each defaulting to null when absent.
 */
package com.fenrelia.consumer.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountProperties(
    val pk: Int? = null,
    val phoneNumber: String? = null
): Parcelable
