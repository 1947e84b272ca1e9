/*
 * Plain holder for a user's phone number and city, not a Room entity.
 */
package com.fenrelia.consumer.data.local.model

data class User(
    var phoneNumber:String? = null,
    var city: String? =null
)
