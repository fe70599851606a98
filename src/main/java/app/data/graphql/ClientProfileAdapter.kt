/*
 * Reads and writes InvestmentKYCUserDataFragment as JSON fields and hands nested values to other
 * adapters: IdOnlyAdapter for each investment account, TypedFragmentAdapter2 for each address and
 * EmploymentStatusAdapter for the status. fromJson gathers each field into a local variable in
 * whatever order the keys arrive, then builds the fragment once selectName stops matching. toJson
 * writes all twelve keys in RESPONSE_NAMES order. The wrapper chains are built fresh on each call,
 * and each field uses the same chain on the read side and the write side.
 */
package app.data.graphql

import app.adapters.EmploymentStatusAdapter
import app.graphql.input.EmploymentStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ClientProfileAdapter : Adapter<InvestmentKYCUserDataFragment> {
  /**
   * Positions in this list are the branch numbers in fromJson, so inserting or reordering a name
   * means renumbering every later branch.
   */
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

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InvestmentKYCUserDataFragment {
    // Every local starts null, so a key absent from the response stays null; only
    // targetCashPercentage is later forced non-null.
    var id: String? = null
    var targetCashPercentage: Int? = null
    // Both the list and each element may be null, so [{"id": "a"}, null] becomes a list holding
    // one InvestmentAccount and one null.
    var investmentAccounts: List<InvestmentKYCUserDataFragment.InvestmentAccount?>? = null
    var firstName: String? = null
    var lastName: String? = null
    // dob is read with NullableAnyAdapter, so it holds whatever untyped value the JSON carries
    // instead of a typed date.
    var dob: Any? = null
    // ObjectAdapter buffers each address before TypedFragmentAdapter2 reads it, while investment
    // accounts are read straight from the reader.
    var addresses: List<InvestmentKYCUserDataFragment.Address?>? = null
    var employmentStatus: EmploymentStatus? = null
    var directorOf: String? = null
    var broker: Boolean? = null
    var politicallyExposedNames: String? = null
    var ssn: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Unlike every other field, this one is read without a NullableAdapter, which matches its
        // non-null type in the fragment.
        1 -> targetCashPercentage = IntAdapter.fromJson(reader, customScalarAdapters)
        // nullable list of unbuffered objects
        2 ->
            investmentAccounts = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(IdOnlyAdapter, false)))).fromJson(reader, customScalarAdapters)
        3 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> dob = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        // nullable list of buffered objects
        6 ->
            addresses = NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TypedFragmentAdapter2, true)))).fromJson(reader, customScalarAdapters)
        // Status values go through EmploymentStatusAdapter, and the NullableAdapter wrapper turns
        // a JSON null into a null status.
        7 ->
            employmentStatus = NullableAdapter(EmploymentStatusAdapter).fromJson(reader, customScalarAdapters)
        8 -> directorOf = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        9 -> broker = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        10 ->
            politicallyExposedNames = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        11 -> ssn = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Worked case: an object holding only {"targetCashPercentage": 10} gives a fragment with 10
    // and every other field null; without that key the !! throws NullPointerException.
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

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InvestmentKYCUserDataFragment,
  ) {
    // Every key is written whether or not its value is null, so a null field appears as an
    // explicit JSON null and is never left out.
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("targetCashPercentage")
    IntAdapter.toJson(writer, customScalarAdapters, value.targetCashPercentage)
    writer.name("investmentAccounts")
    // These wrappers mirror the ones fromJson uses for the same field, so keep both sides in step
    // when changing either.
    NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(IdOnlyAdapter, false)))).toJson(writer, customScalarAdapters,
        value.investmentAccounts)
    writer.name("firstName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("dob")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.dob)
    writer.name("addresses")
    NullableAdapter(ListAdapter(NullableAdapter(ObjectAdapter(TypedFragmentAdapter2, true)))).toJson(writer,
        customScalarAdapters, value.addresses)
    writer.name("employmentStatus")
    NullableAdapter(EmploymentStatusAdapter).toJson(writer, customScalarAdapters, value.employmentStatus)
    writer.name("directorOf")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.directorOf)
    writer.name("broker")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.broker)
    writer.name("politicallyExposedNames")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.politicallyExposedNames)
    writer.name("ssn")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ssn)
  }
}
