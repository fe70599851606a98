/*
 * Maps the six balance amounts of a BalanceFragment to and from a flat JSON object. Every amount
 * is an optional string that is never parsed as a number, and an absent key and a JSON null both
 * end as null. toJson always writes all six keys, nulls included.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BalanceAdapter : Adapter<BalanceFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
      BalanceFragment {
    // All locals start null, so keys the object lacks stay null; for
    // {"total":"12.50","pending":null} only total is set, to "12.50".
    var available: String? = null
    var availableToWithdraw: String? = null
    var total: String? = null
    var cumulativeEarned: String? = null
    var cashTotal: String? = null
    var pending: String? = null

    // selectName returns the position of the matched key in RESPONSE_KEYS, so key order in the
    // JSON does not matter, and any result without a branch ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> available = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> availableToWithdraw = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> total = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> cumulativeEarned = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> cashTotal = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> pending = NullableStringAdapter.fromJson(reader, customScalarAdapters)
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

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BalanceFragment
  ) {
    writer.name("available")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.available)

    writer.name("availableToWithdraw")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.availableToWithdraw)

    writer.name("total")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.total)

    writer.name("cumulativeEarned")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cumulativeEarned)

    writer.name("cashTotal")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cashTotal)

    writer.name("pending")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.pending)
  }

  /**
   * Order is binding: entry n is the field read by branch n, so inserting a key here shifts every
   * later branch.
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
