/*
 * Converts InputStyledButtonSelectionFragment.Image to and from a JSON object that holds a single
 * url string. SurveyQuestionAdapter uses it for each entry of the images list.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for converting [InputStyledButtonSelectionFragment.Image]
 */
object UrlAdapter4 : Adapter<InputStyledButtonSelectionFragment.Image> {
    private val FIELD_NAMES = listOf("url")

    override
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputStyledButtonSelectionFragment.Image {
        var url: String? = null
        while (true) {
            // Reading stops at the first selectName result other than 0, such as the end of the
            // object.
            when (reader.selectName(FIELD_NAMES)
            ) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing url makes url!! throw a NullPointerException, so every image entry must carry
        // one.
        return InputStyledButtonSelectionFragment.Image(
                url = url!!
        )
    }

    override
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InputStyledButtonSelectionFragment.Image) {
        // Only the name and value are written; the enclosing object is opened and closed by the
        // caller, for example ObjectAdapter in SurveyQuestionAdapter.
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
