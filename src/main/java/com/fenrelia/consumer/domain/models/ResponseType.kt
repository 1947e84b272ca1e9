package com.fenrelia.consumer.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/*
Represents different types of responses for user interactions,
such as a toast message, a dialog, or no interaction.
These types help categorize responses within the application.
*/
sealed class ResponseType : Parcelable {

    /**
     * Each type is a Parcelable singleton, so it can be stored in a Bundle; None means no
     * interaction.
     */
    @Parcelize
    object None : ResponseType()

    @Parcelize
    object Toast : ResponseType()

    @Parcelize
    object Dialog : ResponseType()

}
