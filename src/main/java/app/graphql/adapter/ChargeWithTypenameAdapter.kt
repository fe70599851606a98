/*
 * Reads and writes a StatementsTaxform, which holds a required __typename plus fragment fields
 * handled by FileInfoAdapter. fromJson makes two passes over one object: first it picks out
 * __typename, then it rewinds so that FileInfoAdapter sees every key from the start. The caller
 * must therefore supply a reader that can rewind, such as one produced by a buffered
 * ObjectAdapter. toJson writes __typename and then lets the fragment adapter add its own keys to
 * the same open object.
 */
package app.graphql.adapter

import app.data.graphql.FileInfoAdapter
import app.graphql.StatementsTaxformsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChargeWithTypenameAdapter : Adapter<StatementsTaxformsQuery.StatementsTaxform> {
    /**
     * The first pass reads only __typename and leaves all other keys to the fragment pass.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatementsTaxformsQuery.StatementsTaxform {
        var __typename: String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        val _statementFragment = FileInfoAdapter.fromJson(reader, customScalarAdapters)

        // __typename!! throws NullPointerException if the object had no __typename key, so that
        // key is required.
        return StatementsTaxformsQuery.StatementsTaxform(
            __typename = __typename!!,
            statementFragment = _statementFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatementsTaxformsQuery.StatementsTaxform) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No separate writer.name call; the fragment writes straight after __typename.
        FileInfoAdapter.toJson(writer, customScalarAdapters, value.statementFragment)
    }
}
