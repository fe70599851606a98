package app.graphql.adapter

import app.graphql.StatementsTaxformsQuery
import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

/**
 * Top-level data of StatementsTaxformsQuery. The list is required and has no null elements.
 */
object StatementsTaxformsAdapter : Adapter<StatementsTaxformsQuery.Data> {
    private val RESPONSE_NAMES = listOf("statementsTaxforms")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): StatementsTaxformsQuery.Data {
        var statementsTaxforms: List<StatementsTaxformsQuery.StatementsTaxform>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // There is no nullable wrapper, so the list itself is required. Each element goes
                // through ChargeWithTypenameAdapter.
                0 -> statementsTaxforms = Adapters.list(
                    Adapters.nonNull(
                        ChargeWithTypenameAdapter, true
                    )
                ).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Throws if statementsTaxforms was absent. An empty array is accepted and gives an empty
        // list.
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
        Adapters.list(Adapters.nonNull(ChargeWithTypenameAdapter, true)).toJson(
            writer,
            customScalarAdapters,
            value.statementsTaxforms
        )
    }
}
