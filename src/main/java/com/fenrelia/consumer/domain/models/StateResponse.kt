/*
 * Parcelable pair of an optional message and a ResponseType, passable in a Bundle or Intent.
 */
package com.fenrelia.consumer.domain.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class StateResponse(
    val message: String?,
    val errorResponseType: ResponseType
) : Parcelable
