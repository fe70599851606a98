/*
 * Holds investment KYC user data as mostly nullable fields. targetCashPercentage is the only
 * non-null value, and each address wraps an AddressFragment with its type name.
 */
package app.data.graphql

import app.graphql.input.EmploymentStatus

data class InvestmentKYCUserDataFragment(
    val id: String?,
    val targetCashPercentage: Int,
    val investmentAccounts: List<InvestmentAccount?>?,
    val firstName: String?,
    val lastName: String?,
    val dob: Any?,
    val addresses: List<Address?>?,
    val employmentStatus: EmploymentStatus?,
    val directorOf: String?,
    val broker: Boolean?,
    val politicallyExposedNames: String?,
    val ssn: String?
) {
  data class InvestmentAccount(
      val id: String
  )

  data class Address(
      val __typename: String,
      val addressFragment: AddressFragment
  )
}
