package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * @see [OAuthCreateUserInvalidTokenErrorFragment]
 */
object ErrorAdapter4 : b_2<OAuthCreateUserInvalidTokenErrorFragment> {
  /**
   * The branch numbers in a() follow the order of this list, so reordering it means renumbering
   * the when branches.
   */
  private val FIELD_NAMES = listOf("message", "path")

  @Suppress("ControlFlowWithEmptyBody")
  override fun a(reader: f_2, customScalarAdapters: p_2):
      OAuthCreateUserInvalidTokenErrorFragment {
    var message: kotlin.String? = null
    var path: kotlin.collections.List<kotlin.String>? = null

    while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> message = d_2.a.a(reader, customScalarAdapters)

        1 -> path = d_2.a(d_2.a).a(reader, customScalarAdapters)

        else -> break
      }
    }

    // Both fields are required: a response missing message or path throws NullPointerException
    // here instead of yielding a partial fragment.
    return OAuthCreateUserInvalidTokenErrorFragment(
      message = message!!,
      path = path!!
    )
  }

  override fun b(writer: g_2, customScalarAdapters: p_2,
      value: OAuthCreateUserInvalidTokenErrorFragment) {

    writer.r0("message")
    d_2.a.b(writer,
        customScalarAdapters, value.message)

    writer.r0("path")
    d_2.a(d_2.a).b(writer,
        customScalarAdapters, value.path)
  }
}
