/*
 * Describes the UserAddress GraphQL query, which takes no variables and selects the user field's
 * id and addresses. adapter() turns the reply into Data holding an optional User2. Each address in
 * User2 pairs a __typename with an AddressFragment carrying the address lines, locality,
 * administrative area, postal code, primary flag and timestamps. Because there is no input, every
 * instance of the query is interchangeable.
 */
package app.graphql

import app.graphql.adapter.UserWrapperAdapter
import app.data.graphql.AddressFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class UserAddressQuery : Query<UserAddressQuery.Data> {
  override fun id(): String = "3459717e46a11b2f9e9b0ff2342d6ff20db2cf498df25dd334d7281fde15b9ab"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "UserAddress"

  override fun document(): String = DOCUMENT

  /**
   * Writes nothing, because the operation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = ObjectAdapter(UserWrapperAdapter, false)

  /**
   * With no fields, equality is by class alone, so any two instances are equal; hashCode uses the
   * class hash to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean {
    return other != null && other::class == this::class
  }

  override fun hashCode(): Int = this::class.hashCode()

  class Data(
    val user: User2?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (user != other.user) return false
      return true
    }

    override fun hashCode(): Int {
      return user?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(user=$user)"
  }

  /**
   * Both id and addresses may be null; for equals, an empty address list and a null list are
   * different values.
   */
  class User2(
    val id: String?,
    val addresses: List<Address2>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User2) return false
      if (id != other.id) return false
      if (addresses != other.addresses) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id?.hashCode() ?: 0
      result = 31 * result + (addresses?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "User(id=$id, addresses=$addresses)"
  }

  class Address2(
    val __typename: String,
    val addressFragment: AddressFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Address2) return false
      if (__typename != other.__typename) return false
      if (addressFragment != other.addressFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + addressFragment.hashCode()
      return result
    }

    override fun toString(): String = "Address(__typename=$__typename, addressFragment=$addressFragment)"
  }

  /**
   * AddressFragment is appended after the operation because the addresses selection spreads it,
   * and the request must define it.
   */
  companion object {
    // GraphQL document sent for this operation
    val DOCUMENT: String
      get() = "query UserAddress { user { id addresses { __typename ...AddressFragment } } }  fragment AddressFragment on Address { id address1 address2 administrativeArea createdAt deletedAt locality postalCode primary updatedAt }"
  }
}
