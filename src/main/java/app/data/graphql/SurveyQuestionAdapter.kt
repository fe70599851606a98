/*
 * Converts InputStyledButtonSelectionFragment to and from a JSON object with the same eight field
 * names as the unstyled button selection. Buttons go through TypenameWithMetaAdapter, image
 * entries through UrlAdapter4, and userResponse through ErrorFragmentWrapperAdapter. fromJson
 * gathers matched fields into nullable locals and builds the fragment after the loop, insisting on
 * id, buttons, required, multiple and text. toJson emits every field in list order, with nulls
 * written explicitly.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for converting [InputStyledButtonSelectionFragment]
 */
object SurveyQuestionAdapter : Adapter<InputStyledButtonSelectionFragment> {
    /**
     * Each when branch below is tied to its name's index in this list.
     */
    private val FIELD_NAMES = listOf("id", "buttons", "images", "rewardAmount", "required", "multiple", "text", "userResponse")

    override
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputStyledButtonSelectionFragment {
        var id: String? = null
        var buttons: List<InputStyledButtonSelectionFragment.Button>? = null
        var images: List<InputStyledButtonSelectionFragment.Image>? = null
        var rewardAmount: Double? = null
        var required: Boolean? = null
        var multiple: Boolean? = null
        var text: String? = null
        var userResponse: InputStyledButtonSelectionFragment.UserResponse? = null
        // The loop accepts fields in any order, keeps the last value of a repeated name, and exits
        // on any index outside 0 to 7.
        while (true) {
            when (reader.selectName(FIELD_NAMES)
            ) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // ObjectAdapter is told to buffer each button object before
                // TypenameWithMetaAdapter reads it. A null buttons value is not accepted.
                1 -> buttons = ListAdapter(ObjectAdapter(TypenameWithMetaAdapter, true)).fromJson(reader, customScalarAdapters)
                // Image entries are unbuffered, and UrlAdapter4 needs a url in each, so an entry
                // lacking one makes the whole read throw.
                2 -> images = NullableAdapter(ListAdapter(ObjectAdapter(UrlAdapter4, false))).fromJson(reader, customScalarAdapters)
                // rewardAmount keeps null when absent or JSON null.
                3 -> rewardAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                4 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> multiple = BooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null gives null; any other value is buffered as an object for
                // ErrorFragmentWrapperAdapter.
                7 -> userResponse = NullableAdapter(ObjectAdapter(ErrorFragmentWrapperAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! checks run from id to text in order. For example, JSON with id and buttons but no
        // required throws a NullPointerException at required!!.
        return InputStyledButtonSelectionFragment(
                id = id!!,
                buttons = buttons!!,
                images = images,
                rewardAmount = rewardAmount,
                required = required!!,
                multiple = multiple!!,
                text = text!!,
                userResponse = userResponse
        )
    }

    override
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InputStyledButtonSelectionFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("buttons")
        ListAdapter(ObjectAdapter(TypenameWithMetaAdapter, true)).toJson(writer, customScalarAdapters, value.buttons)

        writer.name("images")
        // A null images list is written as JSON null, while an empty list is written as an empty
        // array.
        NullableAdapter(ListAdapter(ObjectAdapter(UrlAdapter4, false))).toJson(writer, customScalarAdapters, value.images)

        writer.name("rewardAmount")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rewardAmount)

        writer.name("required")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.required)

        writer.name("multiple")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.multiple)

        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)

        writer.name("userResponse")
        NullableAdapter(ObjectAdapter(ErrorFragmentWrapperAdapter, true)).toJson(writer, customScalarAdapters, value.userResponse)
    }
}
