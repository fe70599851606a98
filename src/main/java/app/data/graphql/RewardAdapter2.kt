/*
 * Converts UserOnetimeDepositFragment to and from JSON. fromJson matches nine field names in any
 * order and then builds the fragment. It parses both timestamps with the Date adapter that
 * customScalarAdapters returns for DateTimeScalars.dateTimeType, and the status with
 * IdScalarAdapter2. toJson writes the same nine fields in RESPONSE_NAMES order with the same
 * adapters. Only criteria may be absent or null.
 */
package app.data.graphql

import app.adapters.IdScalarAdapter2
import app.graphql.input.DateTimeScalars
import app.graphql.input.TransactionStatusEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Date

object RewardAdapter2 : Adapter<UserOnetimeDepositFragment> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "amount",
      "createdAt",
      "criteria",
      "iconImageUrl",
      "id",
      "source",
      "status",
      "title",
      "updatedAt"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserOnetimeDepositFragment {
    var amount: String? = null
    var createdAt: Date? = null
    var criteria: String? = null
    var iconImageUrl: String? = null
    var id: String? = null
    var source: String? = null
    var status: TransactionStatusEnum? = null
    var title: String? = null
    var updatedAt: Date? = null

    // Indices follow RESPONSE_NAMES, so 1 is createdAt and 8 is updatedAt; any result outside 0 to
    // 8 stops the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> amount = StringAdapter.fromJson(reader, customScalarAdapters)
        // The same scalar lookup serves createdAt and updatedAt in both fromJson and toJson, so
        // both timestamps share one Date conversion.
        1 -> createdAt = customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType).fromJson(reader,
            customScalarAdapters)
        2 -> criteria = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> iconImageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> source = StringAdapter.fromJson(reader, customScalarAdapters)
        // status, a TransactionStatusEnum, is read by IdScalarAdapter2 here and written back by
        // the same adapter in toJson.
        6 -> status = IdScalarAdapter2.fromJson(reader, customScalarAdapters)
        7 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        8 -> updatedAt = customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Every field except criteria is required; if any is absent, its !! throws
    // NullPointerException before the fragment is built.
    return UserOnetimeDepositFragment(
        amount = amount!!,
        createdAt = createdAt!!,
        criteria = criteria,
        iconImageUrl = iconImageUrl!!,
        id = id!!,
        source = source!!,
        status = status!!,
        title = title!!,
        updatedAt = updatedAt!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserOnetimeDepositFragment,
  ) {
    writer.name("amount")
    StringAdapter.toJson(writer, customScalarAdapters, value.amount)
    writer.name("createdAt")
    customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType).toJson(writer,
        customScalarAdapters, value.createdAt)
    writer.name("criteria")
    // criteria is written as JSON null when it is null, so all nine keys still appear in the
    // output.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.criteria)
    writer.name("iconImageUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.iconImageUrl)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("source")
    StringAdapter.toJson(writer, customScalarAdapters, value.source)
    writer.name("status")
    IdScalarAdapter2.toJson(writer, customScalarAdapters, value.status)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("updatedAt")
    customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType).toJson(writer,
        customScalarAdapters, value.updatedAt)
  }
}
