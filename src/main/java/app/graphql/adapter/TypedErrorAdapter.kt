/*
 * Converts one UnlinkBankAccountMutation error between JSON and its model, which pairs __typename
 * with a fragment read by ErrorFragmentAdapter4. BankAccountResultAdapter reads each item through
 * obj(true), so the reader here is buffered and can rewind. fromJson finds __typename, rewinds and
 * parses the fragment from the same object. toJson writes __typename and then the fragment's
 * fields into that object.
 */
package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.UnlinkBankAccountMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedErrorAdapter : Adapter<UnlinkBankAccountMutation.Error> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlinkBankAccountMutation.Error {
        var typename: String? = null
        
            // selectName gives 0 for __typename and -1 when nothing more matches. The reader is
            // left after the fields it has consumed, which the following rewind undoes.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
              typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
        
        // The fragment is read from the start of the same object.
        reader.rewind()
        // The fragment adapter reads from the start of the same buffered object that was just
        // scanned for __typename.
        val errorFragment = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)
        // If __typename never appeared, typename!! throws NullPointerException.
        return UnlinkBankAccountMutation.Error(
      __typename = typename!!,
      errorFragment = errorFragment
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlinkBankAccountMutation.Error) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No braces are opened for the fragment, so its fields share the object with __typename.
        ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)    }
}
