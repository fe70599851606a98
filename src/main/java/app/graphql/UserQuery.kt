/*
 * Describes a GraphQL query for the user the server returns, with profile fields, addresses and
 * active experiments, and it takes no variables. UserAdapter3 decodes the reply into Data, where
 * User keeps its __typename beside the parsed UserFragment and each experiment keeps its own
 * beside its ActiveExperimentFragment.
 */
package app.graphql

import app.data.graphql.ActiveExperimentFragment
import app.data.graphql.UserFragment
import app.graphql.adapter.UserAdapter3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * Takes no arguments, so serializeVariables() writes nothing and the query names no user.
 */
class UserQuery : Query<UserQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = UserAdapter3.obj()

  override fun id(): String = "247cce5ac735caf8c766fd236940310d8e8477a53e4bdec8075c553f89b70510"

  override fun document(): String = Document.query()

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "UserQuery"

  companion object Document {
    /**
     * Carries the query plus the three fragments it reaches; AddressFragment is spread only inside
     * UserFragment, yet GraphQL still needs its text here.
     */
    fun query(): String =
        "query UserQuery { user { __typename ...UserFragment activeExperiments { __typename ...ActiveExperimentFragment } } }  fragment AddressFragment on Address { id address1 address2 administrativeArea createdAt deletedAt locality postalCode primary updatedAt }  fragment UserFragment on User { id token email phone confirmationSentAt emailConfirmedAt phoneConfirmedAt registrationCompletedAt dob firstName lastName gender addresses { __typename ...AddressFragment } }  fragment ActiveExperimentFragment on ActiveExperiment { testName variant details }"
  }

  /**
   * All instances compare equal, and hashCode() returns one value for them all, since the query
   * holds no state.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == UserQuery::class.java

  override fun hashCode(): Int = UserQuery::class.hashCode()

  data class Data(
    val user: User?,
  ) : Query.Data

  /**
   * activeExperiments may be absent, but the entries in it are non-null.
   */
  data class User(
    val __typename: String,
    val activeExperiments: List<ActiveExperiment>?,
    val userFragment: UserFragment,
  )

  /**
   * Keeps the __typename selected beside the fragment spread together with the parsed
   * ActiveExperimentFragment.
   */
  data class ActiveExperiment(
    val __typename: String,
    val activeExperimentFragment: ActiveExperimentFragment,
  )
}
