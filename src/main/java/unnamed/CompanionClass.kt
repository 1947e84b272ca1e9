/*
 * Holds a phone number and registration token in shared, nullable, mutable fields.
 */
package unnamed

class CompanionClass {
    companion object {
        var phoneNumber: String? = null
        var registration_token: String? = null
    }
}
