/*
 * Describes one service as an optional drawable resource id plus nullable id, names, image path
 * and three cost strings, all mutable and null by default.
 */
package com.fenrelia.consumer.domain.models

import androidx.annotation.DrawableRes

data class ServicesItem(
    @DrawableRes var image: Int?=null,
    var service_id: Long?=null,
    var service_name:String?=null,
    var service_uname:String?=null,
    var service_image_url:String?=null,
    var service_cost_avg:String?=null,
    var service_cost_lower_limit:String?=null,
    var service_cost_higher_limit:String?=null
)
