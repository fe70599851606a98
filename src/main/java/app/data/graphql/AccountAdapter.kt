/*
 * Converts a BankAccountFragment to and from JSON through Apollo's streaming reader and writer.
 * fromJson reads fields in whatever order they arrive. It holds each one in a local variable and
 * builds the fragment only after the last field. toJson writes the same eleven fields in one fixed
 * order. Only id is required. The status field goes through CodeAdapter, and every other field
 * uses a built-in string or boolean adapter.
 */
package app.data.graphql

import app.adapters.CodeAdapter
import app.graphql.input.BankAccountStatusEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AccountAdapter : Adapter<BankAccountFragment> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): BankAccountFragment {
    // Each local starts as null, so a field the response leaves out stays null in the fragment.
    // Only id is checked later.
    var allowDeposit: Boolean? = null
    var allowWithdrawal: Boolean? = null
    var deletedAt: String? = null
    var displayAccountNumber: String? = null
    var gatewayWithdrawalFee: String? = null
    var id: String? = null
    var logo: String? = null
    var name: String? = null
    var requireReauth: Boolean? = null
    var status: BankAccountStatusEnum? = null
    var transferMethod: String? = null

    while (true) {
      // selectName returns the position of the current field name in RESPONSE_NAMES, so each
      // branch number must match that list. For example, "id" sits at index 5 and lands in branch
      // 5. The else branch ends the loop for any index outside 0 to 10.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> allowDeposit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> allowWithdrawal = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> deletedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> displayAccountNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> gatewayWithdrawalFee = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // id is the only field read with the non-null StringAdapter, so a JSON null here is not
        // turned into a Kotlin null.
        5 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> requireReauth = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // NullableAdapter returns null for a JSON null itself and passes only non-null values on
        // to CodeAdapter.
        9 -> status =
          NullableAdapter(CodeAdapter)
            .fromJson(reader, customScalarAdapters)
        10 -> transferMethod = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The id!! throws a NullPointerException if the response had no "id" field. Every other
    // property is passed through as it is, and may be null.
    return BankAccountFragment(
        allowDeposit = allowDeposit,
        allowWithdrawal = allowWithdrawal,
        deletedAt = deletedAt,
        displayAccountNumber = displayAccountNumber,
        gatewayWithdrawalFee = gatewayWithdrawalFee,
        id = id!!,
        logo = logo,
        name = name,
        requireReauth = requireReauth,
        status = status,
        transferMethod = transferMethod
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BankAccountFragment
  ) {
    // Each key is written even when its value is null, because the nullable adapters write a JSON
    // null. This method writes no object braces of its own.
    writer.name("allowDeposit")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.allowDeposit)
    writer.name("allowWithdrawal")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.allowWithdrawal)
    writer.name("deletedAt")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.deletedAt)
    writer.name("displayAccountNumber")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayAccountNumber)
    writer.name("gatewayWithdrawalFee")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.gatewayWithdrawalFee)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("logo")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("requireReauth")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.requireReauth)
    writer.name("status")
    NullableAdapter(CodeAdapter).toJson(writer, customScalarAdapters, value.status)
    writer.name("transferMethod")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.transferMethod)
  }

  /**
   * The order of this list sets the indices that the when branches in fromJson depend on.
   * Reordering it means renumbering those branches.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "allowDeposit",
      "allowWithdrawal",
      "deletedAt",
      "displayAccountNumber",
      "gatewayWithdrawalFee",
      "id",
      "logo",
      "name",
      "requireReauth",
      "status",
      "transferMethod"
  )
}
