/*
 * Converts the data of StatementsTaxformsQuery, a required list of tax form objects, to and from
 * JSON. Each element is handled by ChargeWithTypenameAdapter inside a buffered ObjectAdapter, and
 * ListAdapter turns the JSON array into a Kotlin list and back.
 */
package app.graphql.adapter

import app.graphql.StatementsTaxformsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StatementsTaxformsAdapter : Adapter<StatementsTaxformsQuery.Data> {
    private val RESPONSE_NAMES = listOf("statementsTaxforms")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): StatementsTaxformsQuery.Data {
        var statementsTaxforms: List<StatementsTaxformsQuery.StatementsTaxform>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // No NullableAdapter wraps the list, so the array itself must be present and
                // non-null, while each element is buffered into memory before
                // ChargeWithTypenameAdapter reads it.
                0 -> statementsTaxforms = ListAdapter(
                    ObjectAdapter(
                        ChargeWithTypenameAdapter, true
                    )
                ).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // A missing statementsTaxforms leaves the variable null and the !! throws a
        // NullPointerException; an empty array gives an empty list and passes.
        return StatementsTaxformsQuery.Data(
            statementsTaxforms!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StatementsTaxformsQuery.Data,
    ) {
        writer.name("statementsTaxforms")
        ListAdapter(ObjectAdapter(ChargeWithTypenameAdapter, true)).toJson(
            writer,
            customScalarAdapters,
            value.statementsTaxforms
        )
    }
}
