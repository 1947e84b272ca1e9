/*
 * Room DAO for the services and popular_services tables, with replacing inserts, substring search,
 * full reads and a delete that clears only services.
 */
package com.fenrelia.consumer.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenrelia.consumer.data.local.model.PopularServiceEntity
import com.fenrelia.consumer.data.local.model.ServiceEntity

@Dao
interface ServiceDao {
    /**
     * On conflict the existing row is replaced, and the returned Long is the row id of the
     * inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(serviceEntity: ServiceEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPopularServices(popularServiceEntity: PopularServiceEntity): Long

    /**
     * The substring match covers only services, never popular_services; an empty query returns
     * every service.
     */
    @Query("SELECT * FROM services WHERE name LIKE '%' || :queryString || '%'")
    suspend fun getServicesOnSearch(queryString: String): List<ServiceEntity>

    @Query("SELECT * FROM services")
    suspend fun getAllServices(): List<ServiceEntity>

    @Query("SELECT * FROM popular_services")
    suspend fun getAllPopularServices(): List<PopularServiceEntity>

    /**
     * Leaves popular_services untouched, so popular entries stay after services are cleared.
     */
    @Query("DELETE FROM services")
    suspend fun deleteServices()
}
