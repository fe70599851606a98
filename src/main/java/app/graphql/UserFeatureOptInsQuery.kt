/*
 * Describes the userFeatureOptIns query, which takes no variables and reads the user field's
 * feature opt-ins through UserDataAdapter2. Data nests user, then a nullable list of FeatureOptIn.
 * Each entry is a UserFeatureOptInFragment holding feature and userId.
 */
package app.graphql

import app.data.graphql.UserFeatureOptInFragment
import app.graphql.adapter.UserDataAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

class UserFeatureOptInsQuery : Query<UserFeatureOptInsQuery.Data> {
  override fun adapter(): Adapter<Data> = ObjectAdapter(UserDataAdapter2, false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Unit

  override fun document(): kotlin.String = UserFeatureOptInsDocument.document

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * The name keeps the lowercase spelling of the operation in the document, so the two stay
   * identical.
   */
  override fun name(): kotlin.String = "userFeatureOptIns"

  override fun id(): kotlin.String =
      "e89c917edb3b8dcd6bbf14ecb9f1a58a18b583263441c278fb3bb612dca28c7c"

  data class Data(
    val user: User?
  ) : Query.Data

  /**
   * Both user and featureOptIns are nullable, so a missing user, a null list and an empty list
   * arrive as three distinct shapes.
   */
  data class User(
    val featureOptIns: List<FeatureOptIn>?
  )

  data class FeatureOptIn(
    val __typename: kotlin.String,
    val userFeatureOptInFragment: UserFeatureOptInFragment
  )

  /**
   * There are no constructor arguments and so no state, which is why equality and hash depend only
   * on the runtime class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object UserFeatureOptInsDocument {
    val document: kotlin.String =
        "query userFeatureOptIns { user { featureOptIns { __typename ...UserFeatureOptInFragment } } }  fragment UserFeatureOptInFragment on UserFeatureOptIn { feature userId }"
  }
}
