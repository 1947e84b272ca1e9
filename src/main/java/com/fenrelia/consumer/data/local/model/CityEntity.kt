/*
 * Declares the Room row for a city: an id, name, uname, pincode and four coordinate bounds stored
 * as nullable doubles.
 */
package com.fenrelia.consumer.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "city")
data class CityEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "name")
    var name: String? = null,
    @ColumnInfo(name = "uname")
    var uname: String? = null,
    @ColumnInfo(name = "pincode")
    var pincode: String? = null,
    @ColumnInfo(name = "minLongitude")
    var minLongitude: Double? = null,
    @ColumnInfo(name = "minLatitude")
    var minLatitude: Double? = null,
    @ColumnInfo(name = "maxLongitude")
    var maxLongitude: Double? = null,
    @ColumnInfo(name = "maxLatitude")
    var maxLatitude: Double? = null,
    )
