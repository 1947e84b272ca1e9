/*
 * A Parcelable question-and-answer pair whose JSON adapter Moshi generates; both strings are
 * required.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ServiceQuestionAnswers(
    var question: String,
    var answer: String
):Parcelable
