package app.data.graphql

import app.adapters.EmploymentStatusAdapter
import app.graphql.input.EmploymentStatus
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Only targetCashPercentage is asserted non-null; the other eleven fields stay null when absent.
 */
public object ClientProfileAdapter : b_2<InvestmentKYCUserDataFragment> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "targetCashPercentage",
    "investmentAccounts",
    "firstName",
    "lastName",
    "dob",
    "addresses",
    "employmentStatus",
    "directorOf",
    "broker",
    "politicallyExposedNames",
    "ssn",
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      InvestmentKYCUserDataFragment {
    var id: String? = null
    var targetCashPercentage: Int? = null
    var investmentAccounts: List<InvestmentKYCUserDataFragment.InvestmentAccount?>? = null
    var firstName: String? = null
    var lastName: String? = null
    var dob: Any? = null
    var addresses: List<InvestmentKYCUserDataFragment.Address?>? = null
    var employmentStatus: EmploymentStatus? = null
    var directorOf: String? = null
    var broker: Boolean? = null
    var politicallyExposedNames: String? = null
    var ssn: String? = null

    while (true) {
      // Each index is a position in RESPONSE_NAMES; inserting a name shifts every later branch.
      // For example, a new name at position 2 would move investmentAccounts to 3.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        1 -> targetCashPercentage = d_2.b.a(reader, customScalarAdapters)
        // nullable list of unbuffered objects
        2 ->
            investmentAccounts = d_2.b(d_2.a(d_2.c(IdOnlyAdapter, false))).a(reader, customScalarAdapters)
        3 -> firstName = d_2.i.a(reader, customScalarAdapters)
        4 -> lastName = d_2.i.a(reader, customScalarAdapters)
        // dob stays untyped (Any?), so callers cannot assume a date type.
        5 -> dob = d_2.m.a(reader, customScalarAdapters)
        // nullable list of buffered objects
        6 ->
            addresses = d_2.b(d_2.a(d_2.c(TypedFragmentAdapter2, true))).a(reader, customScalarAdapters)
        // employmentStatus is decoded through EmploymentStatusAdapter, the only adapter here
        // imported from outside this package.
        7 ->
            employmentStatus = d_2.b(EmploymentStatusAdapter).a(reader, customScalarAdapters)
        8 -> directorOf = d_2.i.a(reader, customScalarAdapters)
        9 -> broker = d_2.l.a(reader, customScalarAdapters)
        10 ->
            politicallyExposedNames = d_2.i.a(reader, customScalarAdapters)
        11 -> ssn = d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // targetCashPercentage!! throws NullPointerException when that field is absent or null; all
    // other values pass through as read.
    return InvestmentKYCUserDataFragment(
      id = id,
      targetCashPercentage = targetCashPercentage!!,
      investmentAccounts = investmentAccounts,
      firstName = firstName,
      lastName = lastName,
      dob = dob,
      addresses = addresses,
      employmentStatus = employmentStatus,
      directorOf = directorOf,
      broker = broker,
      politicallyExposedNames = politicallyExposedNames,
      ssn = ssn
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: InvestmentKYCUserDataFragment,
  ) {
    // Writes all twelve fields in RESPONSE_NAMES order.
    writer.r0("id")
    d_2.i.b(writer, customScalarAdapters, value.id)
    writer.r0("targetCashPercentage")
    d_2.b.b(writer, customScalarAdapters, value.targetCashPercentage)
    writer.r0("investmentAccounts")
    // The adapter chains here and for addresses must match the ones used when reading, or a
    // write-then-read round trip changes shape.
    d_2.b(d_2.a(d_2.c(IdOnlyAdapter, false))).b(writer, customScalarAdapters,
        value.investmentAccounts)
    writer.r0("firstName")
    d_2.i.b(writer, customScalarAdapters, value.firstName)
    writer.r0("lastName")
    d_2.i.b(writer, customScalarAdapters, value.lastName)
    writer.r0("dob")
    d_2.m.b(writer, customScalarAdapters, value.dob)
    writer.r0("addresses")
    d_2.b(d_2.a(d_2.c(TypedFragmentAdapter2, true))).b(writer,
        customScalarAdapters, value.addresses)
    writer.r0("employmentStatus")
    d_2.b(EmploymentStatusAdapter).b(writer, customScalarAdapters, value.employmentStatus)
    writer.r0("directorOf")
    d_2.i.b(writer, customScalarAdapters, value.directorOf)
    writer.r0("broker")
    d_2.l.b(writer, customScalarAdapters, value.broker)
    writer.r0("politicallyExposedNames")
    d_2.i.b(writer, customScalarAdapters, value.politicallyExposedNames)
    writer.r0("ssn")
    d_2.i.b(writer, customScalarAdapters, value.ssn)
  }
}
