/*
 * Handles the data of ConfirmPhoneMutation: one required "confirmPhone" object. ErrorsListAdapter
 * reads and writes its contents, wrapped in ObjectAdapter with the flag set to false.
 */
package app.graphql.adapter

import app.graphql.ConfirmPhoneMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ConfirmPhoneAdapter :
    Adapter<ConfirmPhoneMutation.Data> {

    private val RESPONSE_NAMES = listOf("confirmPhone")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfirmPhoneMutation.Data {
        var confirmPhone: ConfirmPhoneMutation.ConfirmPhone? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            confirmPhone = ObjectAdapter(ErrorsListAdapter, false).fromJson(reader, customScalarAdapters)
        }
        // confirmPhone!! throws NullPointerException when the key is absent. No NullableAdapter
        // wraps this object, so a value is required in both directions.
        return ConfirmPhoneMutation.Data(
            confirmPhone!!
        )
    }


    /**
     * ErrorsListAdapter is wrapped with ObjectAdapter(..., false) here and in fromJson(), so keep both
     * calls the same.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfirmPhoneMutation.Data) {

        writer.name("confirmPhone")
        ObjectAdapter(ErrorsListAdapter, false).toJson(writer, customScalarAdapters, value.confirmPhone)
    }
}
