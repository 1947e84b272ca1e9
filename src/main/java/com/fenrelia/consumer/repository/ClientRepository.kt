/*
 * Declares suspend lookup and creation of client records, each emitting Resource-wrapped
 * ClientData through a Flow.
 */
package com.fenrelia.consumer.repository

import com.fenrelia.consumer.domain.models.ClientData
import com.fenrelia.consumer.util.Resource
import kotlinx.coroutines.flow.Flow

interface ClientRepository {
    suspend fun getClient(userId: Long): Flow<Resource<ClientData>>
    suspend fun createClient(): Flow<Resource<ClientData>>
}
