/*
 * Converts InputButtonSelectionFragment to and from a JSON object with eight fields. fromJson
 * fills one nullable local per field while selectName keeps matching, then builds the fragment. It
 * requires id, buttons, required, multiple and text; images, rewardAmount and userResponse may be
 * missing or null. toJson writes all eight fields in list order. The nested buttons, images and
 * userResponse go through ObjectAdapter wrappers around TypenameWithCoreAdapter, UrlAdapter3 and
 * ErrorFragmentAdapter3.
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
 * Adapter for converting [InputButtonSelectionFragment]
 */
object QuestionAdapter2 : Adapter<InputButtonSelectionFragment> {
    /**
     * selectName returns a position in this list, so each when branch number must equal its name's
     * position.
     */
    private val FIELD_NAMES = listOf("id", "buttons", "images", "rewardAmount", "required", "multiple", "text", "userResponse")

    override
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputButtonSelectionFragment {
        var id: String? = null
        var buttons: List<InputButtonSelectionFragment.Button>? = null
        var images: List<InputButtonSelectionFragment.Image>? = null
        var rewardAmount: Double? = null
        var required: Boolean? = null
        var multiple: Boolean? = null
        var text: String? = null
        var userResponse: InputButtonSelectionFragment.UserResponse? = null
        // Fields can come in any order, and the loop ends on the first selectName result outside 0
        // to 7.
        while (true) {
            when (reader.selectName(FIELD_NAMES)
            ) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // buttons must be a non-null array of objects. The true flag asks ObjectAdapter to
                // buffer each object before TypenameWithCoreAdapter reads it.
                1 -> buttons = ListAdapter(ObjectAdapter(TypenameWithCoreAdapter, true)).fromJson(reader, customScalarAdapters)
                // The images list as a whole may be null, but each entry is read unbuffered,
                // straight from the stream.
                2 -> images = NullableAdapter(ListAdapter(ObjectAdapter(UrlAdapter3, false))).fromJson(reader, customScalarAdapters)
                // A null or absent rewardAmount stays null; no zero is put in its place.
                3 -> rewardAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                4 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> multiple = BooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null gives a null userResponse; otherwise the object is buffered and
                // handed to ErrorFragmentAdapter3.
                7 -> userResponse = NullableAdapter(ObjectAdapter(ErrorFragmentAdapter3, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! checks run in argument order. For example, an object holding only id and text
        // passes id!! and then throws a NullPointerException at buttons!!.
        return InputButtonSelectionFragment(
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
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InputButtonSelectionFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("buttons")
        ListAdapter(ObjectAdapter(TypenameWithCoreAdapter, true)).toJson(writer, customScalarAdapters, value.buttons)

        writer.name("images")
        // Null images, rewardAmount and userResponse are written as JSON null, not skipped, so all
        // eight names always appear.
        NullableAdapter(ListAdapter(ObjectAdapter(UrlAdapter3, false))).toJson(writer, customScalarAdapters, value.images)

        writer.name("rewardAmount")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rewardAmount)

        writer.name("required")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.required)

        writer.name("multiple")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.multiple)

        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)

        writer.name("userResponse")
        NullableAdapter(ObjectAdapter(ErrorFragmentAdapter3, true)).toJson(writer, customScalarAdapters, value.userResponse)
    }
}
