package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object OwnerAdapter : b_2<QuestionContainerFragment.Category> {
  private val RESPONSE_KEYS: List<String> = listOf(
    "__typename"
  )



  override fun a(reader: f_2, customScalarAdapters: p_2):
      QuestionContainerFragment.Category {
    var typename: String? = null


    loop@ while (true) {
      when (reader.h1(RESPONSE_KEYS)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Must come after the __typename loop and before NameAdapter reads from this reader.
    reader.m0()
    val categoryFragment = NameAdapter.a(reader, customScalarAdapters)
    // A response without __typename throws at typename!!.
    return QuestionContainerFragment.Category(
      typename = typename!!,
      categoryFragment = categoryFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: QuestionContainerFragment.Category,
  ) {
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    // The fragment's fields follow __typename with no wrapping key.
    NameAdapter.b(writer, customScalarAdapters, value.categoryFragment)
  }
}
