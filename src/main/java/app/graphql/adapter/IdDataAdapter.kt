package app.graphql.adapter

import app.graphql.AddDataContainersCountQuery
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

internal object IdDataAdapter : b_2<AddDataContainersCountQuery.Question> {
  private val RESPONSE_NAMES = listOf("id")

  override fun a(
    reader: f_2,
    customScalarAdapters: p_2
  ): AddDataContainersCountQuery.Question {
    var id: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        // A repeated "id" key overwrites the earlier value.
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // id is required. If the key never appears, !! throws NullPointerException instead of building
    // a Question.
    return AddDataContainersCountQuery.Question(
      id = id!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: AddDataContainersCountQuery.Question
  ) {
    with(writer) {
      r0("id")
      d_2.a.b(this, customScalarAdapters, value.id)
    }
  }
}
