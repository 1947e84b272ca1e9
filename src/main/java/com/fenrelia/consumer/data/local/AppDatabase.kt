/*
 * Room database over four entity tables at schema version 1, exposing three DAOs; Room generates
 * the concrete class, and DATABASE_NAME names its file.
 */
package com.fenrelia.consumer.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.fenrelia.consumer.data.local.model.AuthTokenEntity
import com.fenrelia.consumer.data.local.model.CityEntity
import com.fenrelia.consumer.data.local.model.PopularServiceEntity
import com.fenrelia.consumer.data.local.model.ServiceEntity

/**
 * Changing any listed entity without raising version makes Room fail its schema check on open.
 */
@Database(
  entities =
    [
      AuthTokenEntity::class, ServiceEntity::class,
      PopularServiceEntity::class, CityEntity::class,
    ],
  version = 1,
)
abstract class AppDatabase : RoomDatabase() {

  abstract val authTokenDao: AuthTokenDao
  abstract val serviceDao: ServiceDao
  abstract val cityDao: CityDao

  companion object {
    const val DATABASE_NAME = "app_db"
  }
}
