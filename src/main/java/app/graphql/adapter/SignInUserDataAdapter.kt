/*
 * Reads and writes the data of SignInUserMutation, whose only field, "signInUser", is an optional
 * object parsed by UserErrorsDataAdapter.
 */
package app.graphql.adapter

import app.graphql.SignInUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SignInUserDataAdapter : Adapter<SignInUserMutation.Data> {
    private val RESPONSE_FIELDS = listOf(
        "signInUser"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInUserMutation.Data {
        var signInUser: SignInUserMutation.SignInUser? = null

        while(true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // nullable() outside obj() lets a JSON null become a null signInUser without
                // opening an object.
                0 -> signInUser = UserErrorsDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No !! guards this field, so a response lacking "signInUser" still builds Data, with the
        // field set to null.
        return SignInUserMutation.Data(
            signInUser = signInUser
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInUserMutation.Data) {
        writer.name("signInUser")
        // A null signInUser is written as the key followed by a JSON null.
        UserErrorsDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.signInUser)
    }
}
