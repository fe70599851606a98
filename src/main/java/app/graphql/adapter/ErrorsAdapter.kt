package app.graphql.adapter

import app.graphql.UpdatePhoneNumberMutation
import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

/**
 * errors may be null as a whole. Each element is read by ErrorItemAdapter, which rewinds the
 * reader, and is wrapped here with the true flag.
 */
object ErrorsAdapter : Adapter<UpdatePhoneNumberMutation.UpdatePhone> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePhoneNumberMutation.UpdatePhone {
    var _errors: List<UpdatePhoneNumberMutation.Error?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _errors = Adapters.nullable(Adapters.list(Adapters.obj(
            ErrorItemAdapter,
            true
          ))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UpdatePhoneNumberMutation.UpdatePhone(
      errors = _errors
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePhoneNumberMutation.UpdatePhone) {
    writer.name("errors")
    // Uses the same adapter chain as fromJson, so both directions stay aligned.
    Adapters.nullable(Adapters.list(Adapters.obj(
        ErrorItemAdapter,
        true
      ))).toJson(writer, customScalarAdapters, value.errors)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "errors"
  )
}
