/*
 * Describes the UserFeatureOptIn mutation, which sends one CreateUserFeatureOptInInput as its
 * $input variable through AccountInputAdapter. The reply is read through
 * CreateUserFeatureOptInDataAdapter. createUserFeatureOptIn is declared non-null, while its
 * userFeatureOptIn and errors are each nullable. A reply can therefore carry a created opt-in, a
 * list of errors, both or neither. Each error is read as ClientEventUnionErrorsFragment, which
 * resolves to either a client event error or a plain error.
 */
package app.graphql

import app.data.graphql.ClientEventUnionErrorsFragment
import app.data.graphql.UserFeatureOptInFragment
import app.graphql.adapter.AccountInputAdapter
import app.graphql.adapter.CreateUserFeatureOptInDataAdapter
import app.graphql.input.CreateUserFeatureOptInInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

data class UserFeatureOptInMutation(
  val input: CreateUserFeatureOptInInput
) : Mutation<UserFeatureOptInMutation.Data> {
  override fun adapter(): Adapter<Data> =
      ObjectAdapter(CreateUserFeatureOptInDataAdapter, false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = AccountInputAdapter.toJson(writer, customScalarAdapters, this)

  override fun document(): kotlin.String = CreateUserFeatureOptInDocument.document

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun name(): kotlin.String = "UserFeatureOptIn"

  override fun id(): kotlin.String =
      "4ee8c45059d890a3cae102c45999d70fc661f607e00357c402905d2ec7e287d8"

  data class Data(
    val createUserFeatureOptIn: CreateUserFeatureOptIn
  ) : Mutation.Data

  /**
   * Both fields are nullable, so a caller has to check each one rather than infer one from the
   * other.
   */
  data class CreateUserFeatureOptIn(
    val userFeatureOptIn: UserFeatureOptIn?,
    val errors: List<Error>?
  )

  data class UserFeatureOptIn(
    val __typename: kotlin.String,
    val userFeatureOptInFragment: UserFeatureOptInFragment
  )

  /**
   * __typename is kept because the fragment covers a union. It tells whether the entry is a
   * ClientEventError, carrying its event and nested errors, or an Error with message and path.
   */
  data class Error(
    val __typename: kotlin.String,
    val clientEventUnionErrorsFragment: ClientEventUnionErrorsFragment
  )

  companion object CreateUserFeatureOptInDocument {
    /**
     * The document lists every fragment the selections reach, including ClientEventFragment and
     * ErrorFragment, which are spread only from inside other fragments.
     */
    val document: kotlin.String =
        "mutation UserFeatureOptIn(\$input: CreateUserFeatureOptInInput!) { createUserFeatureOptIn(input: \$input) { userFeatureOptIn { __typename ...UserFeatureOptInFragment } errors { __typename ...ClientEventUnionErrorsFragment } } }  fragment UserFeatureOptInFragment on UserFeatureOptIn { feature userId }  fragment ClientEventFragment on ClientEvent { data name partnerId partnerOfferId requestId servedImpressionId }  fragment ErrorFragment on Error { message path }  fragment ClientEventErrorFragment on ClientEventError { event { __typename ...ClientEventFragment } errors { __typename ...ErrorFragment } }  fragment ClientEventUnionErrorsFragment on ClientEventUnionErrors { __typename ... on ClientEventError { __typename ...ClientEventErrorFragment } ... on Error { __typename ...ErrorFragment } }"
  }
}
