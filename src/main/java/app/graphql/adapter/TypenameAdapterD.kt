package app.graphql.adapter

import app.data.graphql.UserAdapter
import app.graphql.SignInUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameAdapterD : Adapter<SignInUserMutation.User2> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): SignInUserMutation.User2 {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // __typename is taken here before the rewind, and the user fragment then reads the whole
        // object again.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Go back over the object so the fragment adapter can read it too
    reader.rewind()
    // This must come after reader.rewind(), or the user fragment would not see the fields consumed above.
    val userFragment = UserAdapter.fromJson(reader, customScalarAdapters)
    // !! throws NullPointerException when "__typename" is absent.
    return SignInUserMutation.User2(
      __typename = typename!!,
      userFragment = userFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SignInUserMutation.User2
  ) {
    with(writer) {
      name("__typename")
      StringAdapter.toJson(this, customScalarAdapters, value.__typename)
      UserAdapter.toJson(this, customScalarAdapters, value.userFragment)
    }
  }
}
