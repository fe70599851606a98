/*
 * Decodes one member of the createUser result union into CreateUserMutation.Error, filling
 * errorFragment only for objects whose __typename satisfies possibleTypes("Error"). It reads
 * __typename and fails fast with IllegalStateException when it is missing. Only then does it
 * rewind so ErrorFragmentAdapter4 can parse the same object; for other types errorFragment stays
 * null. toJson mirrors this by writing the fragment's fields only when errorFragment is non-null.
 */
package app.graphql.adapter

import app.data.graphql.ErrorFragment
import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.CreateUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

object ResultUnionAdapter : Adapter<CreateUserMutation.Error> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserMutation.Error {
    var errorFragment: ErrorFragment? = null
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Unlike the !! used in the other adapters, a missing __typename here raises an
    // IllegalStateException with a message, and nothing further is read.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // The error fragment is only present when the type matches 'Error'.
    if (possibleTypes("Error").evaluate( customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      // The rewind happens only for matching types, because only the fragment pass needs to start
      // over from the beginning of the object.
      reader.rewind()
      errorFragment = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)
    }
    return CreateUserMutation.Error(
      __typename = typename,
      errorFragment = errorFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateUserMutation.Error) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Objects read with a non-matching typename have errorFragment null, so only __typename is
    // written for them.
    if (value.errorFragment != null) {
      ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )
}
