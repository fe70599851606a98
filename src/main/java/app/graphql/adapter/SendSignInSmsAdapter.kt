/*
 * Maps the data of SendSignInSmsMutation, one nullable sendSignInSms key, to and from JSON. The
 * nested object is delegated to ErrorsDataAdapter, which is wrapped as nullable and read
 * unbuffered. A JSON null or an absent key becomes a null field, and on output a null field
 * becomes JSON null.
 */
package app.graphql.adapter

import app.graphql.SendSignInSmsMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SendSignInSmsAdapter : Adapter<SendSignInSmsMutation.Data> {
    /**
     * Position 0 in this list is what branch 0 of the when expression matches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("sendSignInSms")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendSignInSmsMutation.Data {
        var _sendSignInSms: SendSignInSmsMutation.SendSignInSms? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // The false flag reads the nested object directly from the stream without first
                // copying it into memory.
                0 -> _sendSignInSms = NullableAdapter(ObjectAdapter(ErrorsDataAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return SendSignInSmsMutation.Data(
            sendSignInSms = _sendSignInSms
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendSignInSmsMutation.Data) {
        writer.name("sendSignInSms")
        NullableAdapter(ObjectAdapter(ErrorsDataAdapter, false)).toJson(writer, customScalarAdapters, value.sendSignInSms)

    }
}
