package app.data.graphql

import app.adapters.TransactionStatusEnum_ResponseAdapter
import app.graphql.input.DateTimeScalars
import app.graphql.input.TransactionStatusEnum
import java.util.Date

/**
 * Maps a GoalFragment to and from twelve keys; criteria, explainer, tag and subtag are the only
 * nullable ones.
 */
object GoalAdapter : h8.b_2<GoalFragment> {
    /**
     * A name's position is its branch number in a(), so inserting or reordering names without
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

    override fun a(
        reader: l8.f_2,
        customScalarAdapters: h8.p_2,
    ): GoalFragment {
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
        // Keys are handled in whatever order they arrive; the loop stops at the first result
        // outside 0 to 11.
        loop@ while (true) {
            when (reader.h1(FIELD_NAMES)) {
                0 -> amount = h8.d_2.a.a(reader, customScalarAdapters)
                // Both dates use the adapter looked up for DateTimeScalars.dateTimeType, so
                // reading and writing depend on customScalarAdapters supplying it.
                1 -> createdAt = customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType).a(reader, customScalarAdapters)
                // The four optional fields use h8.d_2.i and stay null when their key is absent.
                2 -> criteria = h8.d_2.i.a(reader, customScalarAdapters)
                3 -> iconImageUrl = h8.d_2.a.a(reader, customScalarAdapters)
                4 -> id = h8.d_2.a.a(reader, customScalarAdapters)
                5 -> source = h8.d_2.a.a(reader, customScalarAdapters)
                6 -> status = TransactionStatusEnum_ResponseAdapter.a(reader, customScalarAdapters)
                7 -> explainer = h8.d_2.i.a(reader, customScalarAdapters)
                8 -> tag = h8.d_2.i.a(reader, customScalarAdapters)
                9 -> subtag = h8.d_2.i.a(reader, customScalarAdapters)
                10 -> title = h8.d_2.a.a(reader, customScalarAdapters)
                11 -> updatedAt = customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Every field except the four optional ones must have appeared; a missing one throws
        // NullPointerException here.
        return GoalFragment(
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

    override fun b(
        writer: l8.g_2,
        customScalarAdapters: h8.p_2,
        `value`: GoalFragment,
    ) {
        // Writes all twelve keys in FIELD_NAMES order.
        writer.r0("amount")
        h8.d_2.a.b(writer, customScalarAdapters, value.amount)
        writer.r0("createdAt")
        customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType).b(writer, customScalarAdapters, value.createdAt)
        writer.r0("criteria")
        h8.d_2.i.b(writer, customScalarAdapters, value.criteria)
        writer.r0("iconImageUrl")
        h8.d_2.a.b(writer, customScalarAdapters, value.iconImageUrl)
        writer.r0("id")
        h8.d_2.a.b(writer, customScalarAdapters, value.id)
        writer.r0("source")
        h8.d_2.a.b(writer, customScalarAdapters, value.source)
        writer.r0("status")
        TransactionStatusEnum_ResponseAdapter.b(writer, customScalarAdapters, value.status)
        writer.r0("explainer")
        h8.d_2.i.b(writer, customScalarAdapters, value.explainer)
        writer.r0("tag")
        h8.d_2.i.b(writer, customScalarAdapters, value.tag)
        writer.r0("subtag")
        h8.d_2.i.b(writer, customScalarAdapters, value.subtag)
        writer.r0("title")
        h8.d_2.a.b(writer, customScalarAdapters, value.title)
        writer.r0("updatedAt")
        customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType).b(writer, customScalarAdapters, value.updatedAt)
    }
}
