/*
 * A Parcelable holder for one service's id, name, url, cover image template and uname, all mutable
 * and nullable.
 */
package com.fenrelia.consumer.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceData(
    var id: Long? = null,
    var name: String? = null,
    var url: String? = null,
    var coverImageUriTemplate: String? = null,
    var uname: String? = null
) : Parcelable
