/*
 * Room DAO for the city table: inserts replace conflicting rows, search matches part of a name,
 * and the delete clears every row.
 */
package com.fenrelia.consumer.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenrelia.consumer.data.local.model.CityEntity

@Dao
interface CityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cityEntity: CityEntity): Long

    /**
     * Wildcards on both sides match the query anywhere in the name, so an empty query returns all
     * cities.
     */
    @Query("SELECT * FROM city WHERE name LIKE '%' || :queryString || '%'")
    suspend fun getCitiesOnSearch(queryString: String): List<CityEntity>

    @Query("DELETE FROM city")
    suspend fun deleteCities()
}
