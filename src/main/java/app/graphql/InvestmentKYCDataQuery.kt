/*
 * Defines a GraphQL query without variables that loads the current user's identity and
 * account-opening details, including name, birth date, addresses, employment status and tax
 * identifier. Apollo sends the text from document() and decodes the reply through the
 * ObjectAdapter in adapter() into Data and User. Here User wraps InvestmentKYCUserDataFragment
 * directly rather than listing its own fields.
 */
package app.graphql

import app.data.graphql.InvestmentKYCUserDataFragment
import app.graphql.adapter.UserWrapperAdapter3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class InvestmentKYCDataQuery : Query<InvestmentKYCDataQuery.Data> {

  override fun document(): String = queryDocument()

  override fun id(): String = "94e5d4f96c9b6b447bbec87d5264dc536c2c64b2671b6fc1b2b7f45ec6615bba"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "InvestmentKYCData"

  // The query takes no variables.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Any two instances are equal because the query carries no state, and hashCode, which uses the
   * class, agrees with that.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == this.javaClass

  override fun hashCode(): Int {
    return this::class.hashCode()
  }

  override fun adapter(): Adapter<Data> {
    val adapter = UserWrapperAdapter3
    return ObjectAdapter(adapter, false)
  }

  data class Data(
    val user: User?,
  ) : Query.Data

  companion object {
    /**
     * The fragment is spread straight onto user, and it spreads AddressFragment for every address,
     * so both definitions must travel with the operation text.
     */
    fun queryDocument(): String = "query InvestmentKYCData { user { __typename ...InvestmentKYCUserDataFragment } }  fragment AddressFragment on Address { id address1 address2 administrativeArea createdAt deletedAt locality postalCode primary updatedAt }  fragment InvestmentKYCUserDataFragment on User { id targetCashPercentage investmentAccounts { id } firstName lastName dob addresses { __typename ...AddressFragment } employmentStatus directorOf broker politicallyExposedNames ssn }"
  }

  /**
   * Only __typename and the parsed fragment live here; every user field is read through
   * investmentKYCUserDataFragment.
   */
  data class User(
    val __typename: String,
    val investmentKYCUserDataFragment: InvestmentKYCUserDataFragment,
  )
}
