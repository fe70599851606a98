package app.graphql.adapter

import app.data.graphql.UserFeatureAdapter
import app.graphql.UserFeatureOptInsQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

// region Model Adapters

internal object TypenameWithUserFragmentAdapter : b_2<UserFeatureOptInsQuery.UserFeatureOptInsFeature> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: p_2): UserFeatureOptInsQuery.UserFeatureOptInsFeature {
    var __typename: String? = null
    while(true) {
      when(reader.h1(RESPONSE_NAMES)) {
        0 -> __typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the same reader once the field loop has ended.
    reader.m0()
    val userFeatureOptInFragment = UserFeatureAdapter.a(reader, customScalarAdapters)
    // A missing "__typename" throws NullPointerException, so this object never holds a null type
    // name.
    return UserFeatureOptInsQuery.UserFeatureOptInsFeature(
      __typename = __typename!!,
      userFeatureOptInFragment = userFeatureOptInFragment
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2, `value`: UserFeatureOptInsQuery.UserFeatureOptInsFeature) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.__typename)
    // Fragment fields follow "__typename" in the output, the same order that a reads them.
    UserFeatureAdapter.b(writer, customScalarAdapters, value.userFeatureOptInFragment)
  }
}

// endregion
