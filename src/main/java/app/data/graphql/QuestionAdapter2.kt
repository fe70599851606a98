package app.data.graphql

import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

/**
 * Adapter for converting [InputButtonSelectionFragment]
 */
object QuestionAdapter2 : Adapter<InputButtonSelectionFragment> {
    private val FIELD_NAMES = listOf("id", "buttons", "images", "rewardAmount", "required", "multiple", "text", "userResponse")

    override
    /**
     * Each when branch index is the position of its name in FIELD_NAMES, so reordering that list
     * means renumbering the branches. A duplicate key keeps the last value. id, buttons, required,
     * multiple and text throw NullPointerException at !! when absent. images, rewardAmount and
     * userResponse stay null.
     */
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputButtonSelectionFragment {
        var id: String? = null
        var buttons: List<InputButtonSelectionFragment.Button?>? = null
        var images: List<InputButtonSelectionFragment.Image?>? = null
        var rewardAmount: Double? = null
        var required: Boolean? = null
        var multiple: Boolean? = null
        var text: String? = null
        var userResponse: InputButtonSelectionFragment.UserResponse? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)
            ) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // Unlike images, buttons has no nullable wrapper.
                1 -> buttons = Adapters.list(Adapters.obj(TypenameWithCoreAdapter, true)).fromJson(reader, customScalarAdapters)
                2 -> images = Adapters.nullable(Adapters.list(Adapters.obj(UrlAdapter3, false))).fromJson(reader, customScalarAdapters)
                3 -> rewardAmount = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                4 -> required = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> multiple = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> text = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                7 -> userResponse = Adapters.nullable(Adapters.obj(AlteFenResponseAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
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
    /**
     * Mirrors fromJson field for field with the same adapter compositions. Nullable fields are
     * still written by name when their value is null. The caller opens and closes the object.
     */
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InputButtonSelectionFragment) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("buttons")
        Adapters.list(Adapters.obj(TypenameWithCoreAdapter, true)).toJson(writer, customScalarAdapters, value.buttons)

        writer.name("images")
        Adapters.nullable(Adapters.list(Adapters.obj(UrlAdapter3, false))).toJson(writer, customScalarAdapters, value.images)

        writer.name("rewardAmount")
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.rewardAmount)

        writer.name("required")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.required)

        writer.name("multiple")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.multiple)

        writer.name("text")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.text)

        writer.name("userResponse")
        Adapters.nullable(Adapters.obj(AlteFenResponseAdapter, true)).toJson(writer, customScalarAdapters, value.userResponse)
    }
}
