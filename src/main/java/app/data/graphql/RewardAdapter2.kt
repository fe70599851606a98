package app.data.graphql

import app.adapters.IdScalarAdapter2
import app.graphql.input.DateTimeScalars
import app.graphql.input.TransactionStatusEnum
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import java.util.Date
import l8.f_2
import l8.g_2

object RewardAdapter2 : b_2<OnetimeDepositFragment> {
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

  public override fun a(reader: f_2, customScalarAdapters: p_2):
      OnetimeDepositFragment {
    var amount: String? = null
    var createdAt: Date? = null
    var criteria: String? = null
    var iconImageUrl: String? = null
    var id: String? = null
    var source: String? = null
    var status: TransactionStatusEnum? = null
    var title: String? = null
    var updatedAt: Date? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        // amount is carried as a String, so no numeric conversion or rounding happens here.
        0 -> amount = d_2.a.a(reader, customScalarAdapters)
        // Both timestamps use the adapter registered for DateTimeScalars.dateTimeType, looked up
        // from customScalarAdapters on every read and write; read and write match only while that
        // same mapping stays registered.
        1 -> createdAt = customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType).a(reader,
            customScalarAdapters)
        2 -> criteria = d_2.i.a(reader, customScalarAdapters)
        3 -> iconImageUrl = d_2.a.a(reader, customScalarAdapters)
        4 -> id = d_2.a.a(reader, customScalarAdapters)
        5 -> source = d_2.a.a(reader, customScalarAdapters)
        // status is decoded and encoded by IdScalarAdapter2 as TransactionStatusEnum.
        6 -> status = IdScalarAdapter2.a(reader, customScalarAdapters)
        7 -> title = d_2.a.a(reader, customScalarAdapters)
        8 -> updatedAt = customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // criteria alone may be null; the other eight fields are required, and each !! throws
    // NullPointerException when its key is missing.
    return OnetimeDepositFragment(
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

  public override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: OnetimeDepositFragment,
  ) {
    writer.r0("amount")
    d_2.a.b(writer, customScalarAdapters, value.amount)
    writer.r0("createdAt")
    customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType).b(writer,
        customScalarAdapters, value.createdAt)
    writer.r0("criteria")
    d_2.i.b(writer, customScalarAdapters, value.criteria)
    writer.r0("iconImageUrl")
    d_2.a.b(writer, customScalarAdapters, value.iconImageUrl)
    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.r0("source")
    d_2.a.b(writer, customScalarAdapters, value.source)
    writer.r0("status")
    IdScalarAdapter2.b(writer, customScalarAdapters, value.status)
    writer.r0("title")
    d_2.a.b(writer, customScalarAdapters, value.title)
    writer.r0("updatedAt")
    customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType).b(writer,
        customScalarAdapters, value.updatedAt)
  }
}
