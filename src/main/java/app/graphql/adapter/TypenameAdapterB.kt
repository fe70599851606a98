package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.AssignAddOnMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameAdapterB : Adapter<AssignAddOnMutation.Error> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): AssignAddOnMutation.Error {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Go back over the object so the fragment adapter can read it too
    reader.rewind()
    // This must stay after reader.rewind(). The error fragment reads the same object again from its first
    // field, including __typename.
    val errorFragment = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)
    // A response object without "__typename" makes !! throw NullPointerException.
    return AssignAddOnMutation.Error(
      __typename = typename!!,
      errorFragment = errorFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AssignAddOnMutation.Error
  ) {
    with(writer) {
      name("__typename")
      StringAdapter.toJson(this, customScalarAdapters, value.__typename)
      // The error fragment's fields are written flat beside __typename.
      ErrorFragmentAdapter4.toJson(this, customScalarAdapters, value.errorFragment)
    }
  }
}
