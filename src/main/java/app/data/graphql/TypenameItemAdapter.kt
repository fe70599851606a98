package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A type adapter for [QuestionFragment.OnInputBoolean1].
 */
object TypenameItemAdapter : Adapter<QuestionFragment.OnInputBoolean1> {
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFragment.OnInputBoolean1 {
    var typename: String? = null
    // Each pass with selectName returning 0 reads "__typename" again and keeps only the newest value.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    reader.rewind()
    var inputBooleanFragment: InputBooleanFragment = TrueFalseQuestionAdapter.fromJson(reader, customScalarAdapters)

    // A response where selectName never returned 0 fails here with NullPointerException.
    return QuestionFragment.OnInputBoolean1(typename!!, inputBooleanFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFragment.OnInputBoolean1) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    TrueFalseQuestionAdapter.toJson(writer, customScalarAdapters, value.inputBooleanFragment)
  }
}
