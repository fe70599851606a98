/*
 * Holds the fields for creating a user; the referral code may be absent.
 */
package app.data

data class CreateUserMutationDataModel(
    val email: String,
    val countryCallingCode: String,
    val phoneNumber: String,
    val password: String,
    val referralCode: String?
)
