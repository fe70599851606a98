package app.data.graphql

import app.adapters.CodeAdapter
import app.graphql.input.BankAccountStatusEnum
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Reads and writes BankAccountFragment field by field; id is the only field whose absence fails
 * parsing.
 */
object AccountAdapter : b_2<BankAccountFragment> {
  override fun a(
    reader: f_2,
    customScalarAdapters: p_2
  ): BankAccountFragment {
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
      // Branch numbers 0 to 10 are positions in RESPONSE_NAMES, so adding or reordering a name
      // needs matching renumbering here. Any other result ends the loop.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> allowDeposit = d_2.l.a(reader, customScalarAdapters)
        1 -> allowWithdrawal = d_2.l.a(reader, customScalarAdapters)
        2 -> deletedAt = d_2.i.a(reader, customScalarAdapters)
        3 -> displayAccountNumber = d_2.i.a(reader, customScalarAdapters)
        4 -> gatewayWithdrawalFee = d_2.i.a(reader, customScalarAdapters)
        5 -> id = d_2.a.a(reader, customScalarAdapters)
        6 -> logo = d_2.i.a(reader, customScalarAdapters)
        7 -> name = d_2.i.a(reader, customScalarAdapters)
        8 -> requireReauth = d_2.l.a(reader, customScalarAdapters)
        // status is read through CodeAdapter and stays null when the field is absent.
        9 -> status =
          d_2.b(CodeAdapter)
            .a(reader, customScalarAdapters)
        10 -> transferMethod = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Fields never seen stay null and pass through as null; only id is forced, throwing
    // NullPointerException when missing.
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

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: BankAccountFragment
  ) {
    // Every field is written, nulls included, in the same order as RESPONSE_NAMES.
    writer.r0("allowDeposit")
    d_2.l.b(writer, customScalarAdapters, value.allowDeposit)
    writer.r0("allowWithdrawal")
    d_2.l.b(writer, customScalarAdapters, value.allowWithdrawal)
    writer.r0("deletedAt")
    d_2.i.b(writer, customScalarAdapters, value.deletedAt)
    writer.r0("displayAccountNumber")
    d_2.i.b(writer, customScalarAdapters, value.displayAccountNumber)
    writer.r0("gatewayWithdrawalFee")
    d_2.i.b(writer, customScalarAdapters, value.gatewayWithdrawalFee)
    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.r0("logo")
    d_2.i.b(writer, customScalarAdapters, value.logo)
    writer.r0("name")
    d_2.i.b(writer, customScalarAdapters, value.name)
    writer.r0("requireReauth")
    d_2.l.b(writer, customScalarAdapters, value.requireReauth)
    writer.r0("status")
    // Uses the same CodeAdapter wrapping as the reading branch for status.
    d_2.b(CodeAdapter).b(writer, customScalarAdapters, value.status)
    writer.r0("transferMethod")
    d_2.i.b(writer, customScalarAdapters, value.transferMethod)
  }

  /**
   * The order of this list fixes the branch numbers in the reader.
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
