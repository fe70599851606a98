package app.graphql.adapter

import app.data.graphql.QuestionAdapter3
import app.graphql.UserDataContainersQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object TypenameAdapterE : b_2<UserDataContainersQuery.UserDataContainer> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(
    reader: f_2,
    customScalarAdapters: p_2
  ): UserDataContainersQuery.UserDataContainer {
    var typename: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        // The loop only captures __typename, and the question-container fragment fields are read
        // after the rewind.
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Go back over the object so the fragment adapter can read it too
    reader.m0()
    // This runs after m0, so the fragment adapter reads the object from its start, including
    // fields already passed.
    val questionContainerFragment = QuestionAdapter3.a(reader, customScalarAdapters)
    // typename!! throws NullPointerException if the response object lacks "__typename".
    return UserDataContainersQuery.UserDataContainer(
      typename = typename!!,
      questionContainerFragment = questionContainerFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: UserDataContainersQuery.UserDataContainer
  ) {
    with(writer) {
      r0("__typename")
      d_2.a.b(this, customScalarAdapters, value.typename)
      // The fragment's fields are written flat after __typename.
      QuestionAdapter3.b(this, customScalarAdapters, value.questionContainerFragment)
    }
  }
}
