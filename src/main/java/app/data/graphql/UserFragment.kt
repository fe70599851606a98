/*
 * Holds a user record in which every top-level field is nullable, including the confirmation
 * timestamps and addresses, with dob typed as Any.
 */
package app.data.graphql

import java.util.Date

data class UserFragment(
  val id: String?,
  val token: String?,
  val email: String?,
  val phone: String?,
  val confirmationSentAt: Date?,
  val emailConfirmedAt: Date?,
  val phoneConfirmedAt: Date?,
  val registrationCompletedAt: Date?,
  val dob: Any?,
  val firstName: String?,
  val lastName: String?,
  val gender: String?,
  val addresses: List<AddressWrapper>?
) {
  /**
   * Pairs each address's GraphQL __typename with its AddressFragment.
   */
  data class AddressWrapper(
    val __typename: String,
    val addressFragment: AddressFragment
  ) {
    override fun toString(): String =
        "Address(__typename=${__typename}, addressFragment=$addressFragment)"
  }
}
