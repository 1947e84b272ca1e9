/*
 * Pairs a phone number with a password, and both are nullable and mutable, with no defaults.
 */
package com.fenrelia.consumer.domain.models

data class LoginCredentials(var phoneNumber:String?,var password:String? ){

}
