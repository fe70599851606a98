/*
 * Converts between the JSON of an address selection and AddressFragment values. fromJson reads
 * fields in whatever order they arrive and keeps one nullable local per field. It fills each local
 * when its name matches RESPONSE_NAMES, then builds the result once the loop ends. toJson writes
 * every field in a fixed order, nulls included. The three date fields go through the adapter that
 * the supplied CustomScalarAdapters holds for DateTimeScalars.dateTimeType, so both directions
 * depend on that registration.
 */
package app.data.graphql

import app.graphql.input.DateTimeScalars
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Date

@Suppress("OverridingDeprecatedMember")
internal object AddressFragmentAdapter : Adapter<AddressFragment> {
  /**
   * The position of each name here is the index that selectName returns and that the when branches
   * in fromJson match on, so reordering this list means renumbering those branches; for example
   * "postalCode" sits at index 7 and is handled by branch 7.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "address1", "address2",
      "administrativeArea", "createdAt", "deletedAt", "locality", "postalCode", "primary",
      "updatedAt")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddressFragment {
    // Every local starts as null, so a field missing from the JSON stays null in the result; only
    // id is later forced to be non-null.
    var id: String? = null
    var address1: String? = null
    var address2: String? = null
    var administrativeArea: String? = null
    var createdAt: Date? = null
    var deletedAt: Date? = null
    var locality: String? = null
    var postalCode: String? = null
    var primary: Boolean? = null
    var updatedAt: Date? = null
    // Each pass handles one matched field, and a field read twice keeps its last value; when
    // selectName returns anything outside 0..9, the else branch ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> address1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> address2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> administrativeArea = NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        // Date fields go through the adapter registered for DateTimeScalars.dateTimeType. The result is
        // cast to Date?, so that adapter must produce Date values.
        4 -> createdAt = NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).fromJson(reader, customScalarAdapters)
        5 -> deletedAt = NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).fromJson(reader, customScalarAdapters)
        6 -> locality = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> primary = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        9 -> updatedAt = NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return AddressFragment(
      id = id!!,
      address1 = address1,
      address2 = address2,
      administrativeArea = administrativeArea,
      createdAt = createdAt,
      deletedAt = deletedAt,
      locality = locality,
      postalCode = postalCode,
      primary = primary,
      updatedAt = updatedAt
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddressFragment
  ) {
    // No beginObject or endObject is written here, so the caller wraps these name/value pairs in
    // the object; null optional fields are written out as explicit JSON nulls by the nullable
    // adapters rather than being skipped.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("address1")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.address1)

    writer.name("address2")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.address2)

    writer.name("administrativeArea")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.administrativeArea)

    writer.name("createdAt")
    NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).toJson(writer,
        customScalarAdapters, value.createdAt)

    writer.name("deletedAt")
    NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).toJson(writer,
        customScalarAdapters, value.deletedAt)

    writer.name("locality")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locality)

    writer.name("postalCode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

    writer.name("primary")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.primary)

    writer.name("updatedAt")
    NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalars.dateTimeType)).toJson(writer,
        customScalarAdapters, value.updatedAt)
  }
}
