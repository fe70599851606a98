/*
 * Handles the data of RegistrationCompleteMutation: one required "registrationComplete" object
 * whose fields ErrorsResultAdapter reads and writes. It has the same shape as ConfirmPhoneAdapter,
 * with ObjectAdapter given false and no NullableAdapter around it.
 */
package app.graphql.adapter

import app.graphql.RegistrationCompleteMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RegistrationCompleteAdapter :
    Adapter<RegistrationCompleteMutation.Data> {

    private val RESPONSE_NAMES = listOf("registrationComplete")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegistrationCompleteMutation.Data {
        var registrationComplete: RegistrationCompleteMutation.RegistrationComplete? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            registrationComplete = ObjectAdapter(ErrorsResultAdapter, false).fromJson(reader, customScalarAdapters)
        }
        // registrationComplete!! throws NullPointerException when the key never appeared. A
        // response lacking it therefore fails here instead of yielding Data with a null field.
        return RegistrationCompleteMutation.Data(
            registrationComplete!!
        )
    }


    /**
     * OptionFragment is wrapped with ObjectAdapter(..., false) here and in fromJson(), so keep both
     * calls the same.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegistrationCompleteMutation.Data) {

        writer.name("registrationComplete")
        // The adapter wrapped here, and in fromJson, is ErrorsResultAdapter.
        ObjectAdapter(ErrorsResultAdapter, false).toJson(writer, customScalarAdapters, value.registrationComplete)
    }
}
