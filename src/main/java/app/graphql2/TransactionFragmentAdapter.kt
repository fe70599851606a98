/*
 * Converts a transaction between JSON and TransactionFragment. fromJson collects the nine fields
 * in any order by their FIELD_NAMES index, then builds the fragment, requiring every field except
 * criteria. toJson writes the nine names in list order. status uses TransactionStatusAdapter, and
 * the two dates use the adapter registered for DateTimeScalar.dateTimeType.
 */
package app.graphql2

import app.graphql.adapters.TransactionStatusAdapter
import app.graphql.types.DateTimeScalar
import app.graphql.types.TransactionStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Date

object TransactionFragmentAdapter: Adapter<TransactionFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransactionFragment {
    // Slots stay null until their field is seen, so building the result can detect missing
    // required fields.
    var _amount: String? = null
    var _createdAt: Date? = null
    var _criteria: String? = null
    var _iconImageUrl: String? = null
    var _id: String? = null
    var _source: String? = null
    var _status: TransactionStatus? = null
    var _title: String? = null
    var _updatedAt: Date? = null
    while(true) {
      // A branch number is the field's position in FIELD_NAMES; for example 6 is status. Any other
      // result ends the loop.
      when(reader.selectName(FIELD_NAMES)) {
        0 -> _amount = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _createdAt = customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).fromJson(reader, customScalarAdapters)
        // criteria is the only field read with a nullable adapter, matching its String? type.
        2 -> _criteria = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _iconImageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _source = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> _status = TransactionStatusAdapter.fromJson(reader, customScalarAdapters)
        7 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
        8 -> _updatedAt = customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // Eight !! assertions throw NullPointerException when amount, createdAt, iconImageUrl, id,
    // source, status, title or updatedAt is missing.
    return TransactionFragment(
      amount = _amount!!,
      createdAt = _createdAt!!,
      criteria = _criteria,
      iconImageUrl = _iconImageUrl!!,
      id = _id!!,
      source = _source!!,
      status = _status!!,
      title = _title!!,
      updatedAt = _updatedAt!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TransactionFragment) {
    writer.name("amount")
    StringAdapter.toJson(writer, customScalarAdapters, value.amount)
    writer.name("createdAt")
    customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("criteria")
    // A null criteria is still written, as an explicit JSON null.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.criteria)
    writer.name("iconImageUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.iconImageUrl)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("source")
    StringAdapter.toJson(writer, customScalarAdapters, value.source)
    writer.name("status")
    TransactionStatusAdapter.toJson(writer, customScalarAdapters, value.status)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("updatedAt")
    customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType).toJson(writer, customScalarAdapters, value.updatedAt)
  }

  /**
   * The order here sets the indexes used in fromJson; adding a field means adding a new branch at
   * its position.
   */
  private val FIELD_NAMES = listOf(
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

  const val STABLE: Int = 8
}
