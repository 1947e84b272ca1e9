/*
 * Room row for table popular_services: one service per service_id, with name, uname, image URL and
 * a cost range.
 */
package com.fenrelia.consumer.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "popular_services")
data class PopularServiceEntity(
    @PrimaryKey
    @ColumnInfo(name = "service_id")
    var service_id: Long? = null,

    @ColumnInfo(name = "service_name")
    var service_name:String? = null,

    @ColumnInfo(name = "service_uname")
    var service_uname:String? = null,

    @ColumnInfo(name = "service_image_url")
    var service_image_url:String? = null,

    @ColumnInfo(name = "service_cost_lower_limit")
    var service_cost_lower_limit: String? = null,

    @ColumnInfo(name = "service_cost_higher_limit")
    var service_cost_higher_limit:String? = null
)
