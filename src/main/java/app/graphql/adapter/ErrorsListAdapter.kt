/*
 * Converts ConfirmPhoneMutation.ConfirmPhone, whose only field is an optional list of errors, to
 * and from JSON. Each list element goes through TypedNodeAdapter3 inside ObjectAdapter with its
 * flag set to true. ConfirmPhoneAdapter calls this adapter for the "confirmPhone" object.
 */
package app.graphql.adapter

import app.graphql.ConfirmPhoneMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorsListAdapter :
    Adapter<ConfirmPhoneMutation.ConfirmPhone> {

    private val RESPONSE_NAMES = listOf("errors")


    /**
     * errors stays null when selectName never returns 0, and ConfirmPhone accepts that. TypedNodeAdapter3
     * has the same ObjectAdapter/ListAdapter/NullableAdapter wrapping in toJson(), so change both together.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfirmPhoneMutation.ConfirmPhone {
        var errors: List<ConfirmPhoneMutation.Error>? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            errors = NullableAdapter(ListAdapter(ObjectAdapter(
                TypedNodeAdapter3, true))).fromJson(reader, customScalarAdapters)
        }
        return ConfirmPhoneMutation.ConfirmPhone(
            errors
        )
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfirmPhoneMutation.ConfirmPhone) {

        // The "errors" key is written even when the list is null. NullableAdapter then writes JSON
        // null, and reading that back yields a null list again.
        writer.name("errors")
        NullableAdapter(ListAdapter(ObjectAdapter(
            TypedNodeAdapter3, true))).toJson(writer, customScalarAdapters, value.errors)
    }
}
