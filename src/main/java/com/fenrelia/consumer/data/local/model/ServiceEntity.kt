/*
 * Room row for table services: name, uname, cover image template and connection settings;
 * ServiceEntityMapper converts it to ServiceData and back.
 */
package com.fenrelia.consumer.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, a null id on insert lets SQLite assign one.
 */
@Entity(tableName = "services")
data class ServiceEntity (

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id:Long? =null,

    @ColumnInfo(name = "name")
    var name: String? = null,

    @ColumnInfo(name = "coverImageUriTemplate")
    var coverImageUriTemplate: String? = null,

    @ColumnInfo(name = "uname")
    var uname: String? = null,

    @ColumnInfo(name = "connection")
    var connection: Int? = null,

    @ColumnInfo(name = "connectionStrategy")
    var connectionStrategy: String? = null,
)
