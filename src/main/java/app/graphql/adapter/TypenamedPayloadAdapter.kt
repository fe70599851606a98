/*
 * Converts the transaction of WithdrawalMutation, made of its "__typename" and a fragment handled
 * by GoalAdapter. It follows the same read, rewind, read order as TypenamedFragmentAdapter and
 * TypenamedNodeAdapter. In toJson, the fragment's fields follow "__typename" in the same JSON
 * object.
 */
package app.graphql.adapter

import app.data.graphql.GoalAdapter
import app.graphql.WithdrawalMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenamedPayloadAdapter : Adapter<WithdrawalMutation.Transaction> {

    private val RESPONSE_NAMES = listOf("__typename")


    /**
     * typename!! throws NullPointerException if "__typename" never arrives. reader.rewind() runs
     * before GoalAdapter reads the rest from the same reader.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WithdrawalMutation.Transaction {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val fragment =
            GoalAdapter.fromJson(reader, customScalarAdapters)
        // The result keeps both parts: the type name from the first pass and the fragment from
        // GoalAdapter's second pass over the same object.
        return WithdrawalMutation.Transaction(
            typename!!,
            fragment
        )
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WithdrawalMutation.Transaction) {

        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        GoalAdapter.toJson(writer, customScalarAdapters, value.transactionFragment)
    }
}
