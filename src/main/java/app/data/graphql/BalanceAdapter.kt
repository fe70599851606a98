package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Amounts stay as strings; no numeric parsing or rounding happens here.
 */
object BalanceAdapter : b_2<BalanceFragment> {
  override fun a(reader: f_2, customScalarAdapters: p_2) :
      BalanceFragment {
    var available: String? = null
    var availableToWithdraw: String? = null
    var total: String? = null
    var cumulativeEarned: String? = null
    var cashTotal: String? = null
    var pending: String? = null

    // All six fields are optional: a missing key leaves that amount null rather than failing.
    while (true) {
      when (reader.h1(RESPONSE_KEYS)) {
        0 -> available = d_2.i.a(reader, customScalarAdapters)
        1 -> availableToWithdraw = d_2.i.a(reader, customScalarAdapters)
        2 -> total = d_2.i.a(reader, customScalarAdapters)
        3 -> cumulativeEarned = d_2.i.a(reader, customScalarAdapters)
        4 -> cashTotal = d_2.i.a(reader, customScalarAdapters)
        5 -> pending = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return BalanceFragment(
        available = available,
        availableToWithdraw = availableToWithdraw,
        total = total,
        cumulativeEarned = cumulativeEarned,
        cashTotal = cashTotal,
        pending = pending
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: BalanceFragment
  ) {
    // Each key is written even when its amount is null, so the output always has all six keys.
    writer.r0("available")
    d_2.i.b(writer, customScalarAdapters, value.available)

    writer.r0("availableToWithdraw")
    d_2.i.b(writer, customScalarAdapters, value.availableToWithdraw)

    writer.r0("total")
    d_2.i.b(writer, customScalarAdapters, value.total)

    writer.r0("cumulativeEarned")
    d_2.i.b(writer, customScalarAdapters, value.cumulativeEarned)

    writer.r0("cashTotal")
    d_2.i.b(writer, customScalarAdapters, value.cashTotal)

    writer.r0("pending")
    d_2.i.b(writer, customScalarAdapters, value.pending)
  }

  /**
   * Order must match the numbered cases in the read loop; inserting a key shifts every later case.
   */
  private val RESPONSE_KEYS = listOf(
      "available",
      "availableToWithdraw",
      "total",
      "cumulativeEarned",
      "cashTotal",
      "pending",
  )
}
