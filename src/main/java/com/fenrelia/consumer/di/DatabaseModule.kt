/*
 * Binds the Room database and the objects derived from it into Hilt's application-wide graph: one
 * AppDatabase is built, the DAO providers return its properties, and the two entity mappers are
 * created once and shared.
 */
package com.fenrelia.consumer.di

import android.content.Context

import androidx.room.Room

import com.fenrelia.consumer.data.local.AppDatabase
import com.fenrelia.consumer.data.local.AuthTokenDao
import com.fenrelia.consumer.data.local.CityDao
import com.fenrelia.consumer.data.local.ServiceDao
import com.fenrelia.consumer.data.local.model.AuthTokenEntityMapper
import com.fenrelia.consumer.data.local.model.ServiceEntityMapper

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideAppDb(@ApplicationContext context: Context): AppDatabase {
        // With destructive fallback, a schema version change that has no migration makes Room drop
        // and recreate the tables in "app_db", so stored data is lost instead of the app crashing.
        return Room.databaseBuilder(context, AppDatabase::class.java, "app_db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    fun provideCityDao(db: AppDatabase): CityDao {
        return db.cityDao
    }

    @Provides
    fun provideAuthTokenDao(db: AppDatabase): AuthTokenDao {
        return db.authTokenDao
    }

    @Provides
    @Singleton
    fun provideAuthTokenEntityMapper(): AuthTokenEntityMapper {
        return AuthTokenEntityMapper()
    }

    @Provides
    fun provideServicesDao(db: AppDatabase): ServiceDao {
        return db.serviceDao
    }

    @Provides
    @Singleton
    fun provideServicesEntityMapper(): ServiceEntityMapper {
        return ServiceEntityMapper()
    }
}
