/*
 * Reads one error entry twice. The first pass takes __typename; after a rewind,
 * ErrorFragmentAdapter4 reads the same object again for the error fragment, and both parts are
 * wrapped in ClientEventErrorFragment.Error. It runs inside an object already opened by
 * ObjectAdapter and relies on that adapter's buffering for the rewind.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object FragmentWrapperAdapter : Adapter<ClientEventErrorFragment.Error> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientEventErrorFragment.Error {
        var __typename: String? = null

        // Keys other than __typename are skipped here and left for the second pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment's fields
        reader.rewind()
        val errorFragment = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)

        return ClientEventErrorFragment.Error(
            __typename = __typename!!,
            errorFragment = errorFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClientEventErrorFragment.Error) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written straight after __typename, without a key of their own.
        ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
    }
}
