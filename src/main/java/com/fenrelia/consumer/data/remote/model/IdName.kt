/*
 * A small record of id, uname and name, each nullable and null by default, readable from JSON and
 * passable as a Parcelable.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class IdName(

    @Json(name = "id")
    var id: Long? = null,

    @Json(name = "uname")
    var uname: String? = null,

    @Json(name = "name")
    var name: String? = null

) : Parcelable
