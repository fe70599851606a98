package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

@Suppress("OverridingDeprecatedMember")
internal object TypenameWithDetailsAdapter :
    b_2<OAuthCreateUserErrorFragment.OnOAuthCreateUserExistingUserError> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * Reads the type name, then always parses the existing-user error fragment from the same object.
   * The type name is not compared against anything.
   */
  public override fun a(reader: f_2, customScalarAdapters: p_2):
      OAuthCreateUserErrorFragment.OnOAuthCreateUserExistingUserError {
    var typename: String? = null
    // the outer object is buffered to read __typename first
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    val existingUserErrorFragment = reader.run {
      reader.m0()
      ErrorAdapter3.a(this, customScalarAdapters)
    }

    // A missing __typename fails here with a null-pointer exception.
    return OAuthCreateUserErrorFragment.OnOAuthCreateUserExistingUserError(
      typename = typename!!,
      oAuthCreateUserExistingUserErrorFragment = existingUserErrorFragment
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: OAuthCreateUserErrorFragment.OnOAuthCreateUserExistingUserError
  ) {
    // The fragment's fields are written after the type name, into the same object.
    writer.r0("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    ErrorAdapter3.b(writer, customScalarAdapters,
        value.oAuthCreateUserExistingUserErrorFragment)
  }
}
