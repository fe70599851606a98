package app.graphql.adapter

import app.data.graphql.QuestionAdapter3
import app.graphql.AddDataContainersQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object TypenameFragmentAdapter : b_2<AddDataContainersQuery.AddDataContainer> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(
    reader: f_2,
    customScalarAdapters: p_2
  ): AddDataContainersQuery.AddDataContainer {
    var typename: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Go back over the object so the fragment adapter can read it too
    reader.m0()
    // This runs only after the rewind, so the fragment adapter also sees the fields the __typename
    // loop already consumed.
    val questionContainerFragment = QuestionAdapter3.a(reader, customScalarAdapters)
    // !! throws NullPointerException when the object has no "__typename" key.
    return AddDataContainersQuery.AddDataContainer(
      typename = typename!!,
      questionContainerFragment = questionContainerFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: AddDataContainersQuery.AddDataContainer
  ) {
    with(writer) {
      r0("__typename")
      d_2.a.b(this, customScalarAdapters, value.typename)
      // The fragment's fields go into the same object right after __typename, not under a nested
      // key.
      QuestionAdapter3.b(this, customScalarAdapters, value.questionContainerFragment)
    }
  }
}
