/*
 * Holds five optional strings, each mapped to the JSON key of the same name; Parcelize makes it
 * Parcelable for Android Bundles and Intents.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Options(

  @Json(name = "status") var status: String? = null,
  @Json(name = "answer") var answer: String? = null,
  @Json(name = "uname") var uname: String? = null,
  @Json(name = "option") var option: String? = null,
  @Json(name = "shortOption") var shortOption: String? = null

) : Parcelable
