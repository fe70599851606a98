/*
 * Reads and writes the JSON form of a transaction as a TransactionFragment. fromJson stores each
 * recognised key in a nullable local, so a repeated key keeps its last value, then builds the
 * fragment and requires every non-optional field. toJson writes all twelve keys in FIELD_NAMES
 * order and writes null for absent optional ones. Dates need a Date adapter registered in
 * customScalarAdapters for DateTimeScalars.dateTimeType, and status is read and written by
 * IdScalarAdapter2.
 */
package app.data.graphql

import app.adapters.IdScalarAdapter2
import app.graphql.input.DateTimeScalars
import app.graphql.input.TransactionStatusEnum
import java.util.Date
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps a TransactionFragment to and from twelve keys; criteria, explainer, tag and subtag are the only
 * nullable ones.
 */
object GoalAdapter : Adapter<TransactionFragment> {
    /**
     * A name's position is its branch number in fromJson(), so inserting or reordering names without
     * renumbering the when cases reads values into the wrong variables.
     */
    private val FIELD_NAMES: List<String> =
        listOf(
            "amount",
            "createdAt",
            "criteria",
            "iconImageUrl",
            "id",
            "source",
            "status",
            "explainer",
            "tag",
            "subtag",
            "title",
            "updatedAt",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TransactionFragment {
        // Every local starts as null, so after the loop null means the key was absent or, for the
        // four optional fields, was JSON null.
        var amount: String? = null
        var createdAt: Date? = null
        var criteria: String? = null
        var iconImageUrl: String? = null
        var id: String? = null
        var source: String? = null
        var status: TransactionStatusEnum? = null
        var explainer: String? = null
        var tag: String? = null
        var subtag: String? = null
        var title: String? = null
        var updatedAt: Date? = null
        // selectName gives the position in FIELD_NAMES of the next known key, and any other result
        // ends the loop at the object's end. Example: for {"id":"t1","title":"Lunch"} it yields 4
        // and then 10, which fill id and title.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> amount = StringAdapter.fromJson(reader, customScalarAdapters)
                // Unlike in AlteFenResponseAdapter2, the date adapter here is not wrapped in
                // NullableAdapter, which matches the non-null createdAt and updatedAt required
                // below.
                1 -> createdAt = customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType).fromJson(reader, customScalarAdapters)
                // The four optional fields use NullableStringAdapter and stay null when their key is absent.
                2 -> criteria = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> iconImageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> source = StringAdapter.fromJson(reader, customScalarAdapters)
                // status comes back as a TransactionStatusEnum from IdScalarAdapter2, and toJson
                // uses the same adapter for writing.
                6 -> status = IdScalarAdapter2.fromJson(reader, customScalarAdapters)
                7 -> explainer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> tag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> subtag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                11 -> updatedAt = customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Eight fields are required, and if any of their keys never appeared the !! operator
        // throws NullPointerException and no fragment is built. Arguments are checked in order, so
        // an input with only id and title fails at amount first.
        return TransactionFragment(
            amount = amount!!,
            createdAt = createdAt!!,
            criteria = criteria,
            iconImageUrl = iconImageUrl!!,
            id = id!!,
            source = source!!,
            status = status!!,
            explainer = explainer,
            tag = tag,
            subtag = subtag,
            title = title!!,
            updatedAt = updatedAt!!,
        )
    }

    /**
     * Emits keys without opening or closing an object, so the caller must wrap this call in one.
     * The output key order follows FIELD_NAMES, not the order seen by fromJson.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TransactionFragment,
    ) {
        writer.name("amount")
        StringAdapter.toJson(writer, customScalarAdapters, value.amount)
        writer.name("createdAt")
        customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType).toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("criteria")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.criteria)
        writer.name("iconImageUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.iconImageUrl)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("source")
        StringAdapter.toJson(writer, customScalarAdapters, value.source)
        writer.name("status")
        IdScalarAdapter2.toJson(writer, customScalarAdapters, value.status)
        writer.name("explainer")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.explainer)
        writer.name("tag")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.tag)
        writer.name("subtag")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtag)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("updatedAt")
        customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType).toJson(writer, customScalarAdapters, value.updatedAt)
    }
}
