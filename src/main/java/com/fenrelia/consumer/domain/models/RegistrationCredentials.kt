/*
 * Pairs a phone number with a password; both are nullable, and neither has a default.
 */
package com.fenrelia.consumer.domain.models

data class RegistrationCredentials(
    var phoneNumber: String?,
    var password: String?
)
