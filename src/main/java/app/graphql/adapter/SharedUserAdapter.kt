/*
 * Reads and writes SharedUserIdQuery.Data, whose single field "sharedUser" is an optional nested
 * object. The value passes through NullableAdapter, which maps JSON null to Kotlin null and back.
 * It then passes through ObjectAdapter, which wraps the fields of IdOnlyAdapter in the object's
 * braces.
 */
package app.graphql.adapter

import app.graphql.SharedUserIdQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SharedUserAdapter : Adapter<SharedUserIdQuery.Data> {
  private val RESPONSE_NAMES = listOf(
    "sharedUser"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SharedUserIdQuery.Data {
    // A missing "sharedUser" key leaves this null and Data is still built, so absence and a JSON
    // null look the same to callers.
    var sharedUser: SharedUserIdQuery.SharedUser? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> sharedUser =
            NullableAdapter(ObjectAdapter(IdOnlyAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SharedUserIdQuery.Data(
      sharedUser = sharedUser
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SharedUserIdQuery.Data,
  ) {
    writer.name("sharedUser")
    // Uses the same NullableAdapter(ObjectAdapter(IdOnlyAdapter, false)) chain as the read, so change both sides together.
    NullableAdapter(ObjectAdapter(IdOnlyAdapter, false)).toJson(writer, customScalarAdapters,
        value.sharedUser)
  }
}
