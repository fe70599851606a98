package app.graphql

import app.data.graphql.UserFeatureOptInFragment
import app.graphql.adapter.UserDataAdapter2
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.i0_2
import graphql.adapter.p_2
import l8.g_2

class UserFeatureOptInsQuery : i0_2<UserFeatureOptInsQuery.Data> {
  override fun b(): b_2<Data> = d_2.d(UserDataAdapter2, false)

  /**
   * The operation declares no variables, so nothing is written.
   */
  override fun a(writer: g_2, customScalarAdapters: p_2):
      Unit = Unit

  override fun c(): kotlin.String = UserFeatureOptInsDocument.document

  /**
   * This matches the lowercase operation name declared in the document.
   */
  override fun name(): kotlin.String = "userFeatureOptIns"

  override fun id(): kotlin.String =
      "e89c917edb3b8dcd6bbf14ecb9f1a58a18b583263441c278fb3bb612dca28c7c"

  /**
   * Both user and its featureOptIns list may be null. An absent list is distinct from an empty
   * one.
   */
  data class Data(
    val user: User?
  ) : i0_2.a_2

  data class User(
    val featureOptIns: List<FeatureOptIn>?
  )

  data class FeatureOptIn(
    val __typename: kotlin.String,
    val userFeatureOptInFragment: UserFeatureOptInFragment
  )

  /**
   * The class has no fields, so all instances compare equal and share one class-based hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  companion object UserFeatureOptInsDocument {
    val document: kotlin.String =
        "query userFeatureOptIns { user { featureOptIns { __typename ...UserFeatureOptInFragment } } }  fragment UserFeatureOptInFragment on UserFeatureOptIn { feature userId }"
  }
}
