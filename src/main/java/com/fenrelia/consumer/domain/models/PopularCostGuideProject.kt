/*
 * Holds one popular cost guide project entry; every field is nullable and defaults to null.
 */
package com.fenrelia.consumer.domain.models

data class PopularCostGuideProject(
    val serviceUname: String? = null,
    val serviceName: String? = null,
    val serviceImage: Int? = null,
    val serviceImageUrl: String? = null,
    val averageServiceCost: String? = null,
    val serviceId: Long? = null,
)
