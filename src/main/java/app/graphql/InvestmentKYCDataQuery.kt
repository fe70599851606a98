package app.graphql

import app.data.graphql.InvestmentKYCUserDataFragment
import app.graphql.adapter.UserWrapperAdapter3
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.i0_2
import graphql.adapter.p_2
import l8.g_2

/**
 * Stateless query. Instances are equal to one another and share one hash.
 */
class InvestmentKYCDataQuery : i0_2<InvestmentKYCDataQuery.Data> {

  override fun c(): String = queryDocument()

  override fun id(): String = "94e5d4f96c9b6b447bbec87d5264dc536c2c64b2671b6fc1b2b7f45ec6615bba"

  override fun name(): String = "InvestmentKYCData"

  // The query takes no variables.
  override fun a(writer: g_2, customScalarAdapters: p_2) {
  }

  override fun equals(other: Any?): Boolean = other?.javaClass == this.javaClass

  override fun hashCode(): Int {
    return this::class.hashCode()
  }

  override fun b(): b_2<Data> {
    val adapter = UserWrapperAdapter3
    return d_2.d(adapter, false)
  }

  data class Data(
    val user: User?,
  ) : i0_2.a_2

  companion object {
    /**
     * AddressFragment is appended because InvestmentKYCUserDataFragment spreads it for each
     * address. The user selection is only __typename and that fragment.
     */
    fun queryDocument(): String = "query InvestmentKYCData { user { __typename ...InvestmentKYCUserDataFragment } }  fragment AddressFragment on Address { id address1 address2 administrativeArea createdAt deletedAt locality postalCode primary updatedAt }  fragment InvestmentKYCUserDataFragment on User { id targetCashPercentage investmentAccounts { id } firstName lastName dob addresses { __typename ...AddressFragment } employmentStatus directorOf broker politicallyExposedNames ssn }"
  }

  /**
   * Wraps the fragment instead of listing fields, matching the document's user selection.
   */
  data class User(
    val __typename: String,
    val investmentKYCUserDataFragment: InvestmentKYCUserDataFragment,
  )
}
