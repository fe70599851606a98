/*
 * Converts AppSettingsFragment to and from a flat JSON object of fifteen scalar fields: five Ints,
 * one Double and nine Strings. fromJson fills one nullable local per field as selectName reports
 * its index, then builds the fragment once the scan ends. toJson writes the same fields back in
 * FIELD_NAMES order. FIELD_NAMES, the fromJson branches and the toJson calls form three parallel
 * lists that must change together.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps the reader to an AppSettingsFragment in fromJson and writes it back in toJson. Both sides must list the
 * fifteen fields with the same field adapters.
 */
object WalletSettingsAdapter : Adapter<AppSettingsFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSettingsFragment {
      // Each local stays null until its key is seen, and the !! checks later use that null to
      // detect a missing field.
      var sessionInactivityPeriod: Int? = null
      var withdrawalMaxLimit: Int? = null
      var withdrawalMinBalanceCopy: String? = null
      var lifetimeEarningsInfoCopy: String? = null
      var pendingBalanceInfoCopy: String? = null
      var availableBalanceInfoCopy: String? = null
      var withdrawalMinLimit: Int? = null
      var depositMaxLimit: Int? = null
      var depositMinLimit: Int? = null
      var calroTraIncentiveCopy: String? = null
      var calroTraCardHeaderCopy: String? = null
      var locationCardHeaderTitle: String? = null
      var locationCardHeaderSubtitle: String? = null
      var locationPayoutAmount: Double? = null
      var dataQuestionZeroStateCategoryId: String? = null
      // The loop keeps no counter and ends only through the else branch. Keys can arrive in any
      // order because selectName matches them by name, and a key that appears twice overwrites the
      // earlier value.
      while (true) {
        // index of the next field within FIELD_NAMES
        when (reader.selectName(FIELD_NAMES)) {
          0 -> sessionInactivityPeriod = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> withdrawalMaxLimit = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> withdrawalMinBalanceCopy = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> lifetimeEarningsInfoCopy = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> pendingBalanceInfoCopy = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> availableBalanceInfoCopy = StringAdapter.fromJson(reader, customScalarAdapters)
          // For example, the key "withdrawalMinLimit" sits at position 6 of FIELD_NAMES, so
          // selectName returns 6 and this branch reads the value as an Int.
          6 -> withdrawalMinLimit = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> depositMaxLimit = IntAdapter.fromJson(reader, customScalarAdapters)
          8 -> depositMinLimit = IntAdapter.fromJson(reader, customScalarAdapters)
          9 -> calroTraIncentiveCopy = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> calroTraCardHeaderCopy = StringAdapter.fromJson(reader, customScalarAdapters)
          11 -> locationCardHeaderTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> locationCardHeaderSubtitle = StringAdapter.fromJson(reader, customScalarAdapters)
          // locationPayoutAmount is the only field read through DoubleAdapter. It must stay paired with
          // DoubleAdapter.toJson on the write side.
          13 -> locationPayoutAmount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // Index 14 is the last position in FIELD_NAMES, so any result outside 0 to 14 falls to
          // the else branch and ends the scan.
          14 -> dataQuestionZeroStateCategoryId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required. If any of the fifteen is still null after the loop, its !! throws
      // NullPointerException and no AppSettingsFragment is built.
      return AppSettingsFragment(
        sessionInactivityPeriod = sessionInactivityPeriod!!,
        withdrawalMaxLimit = withdrawalMaxLimit!!,
        withdrawalMinBalanceCopy = withdrawalMinBalanceCopy!!,
        lifetimeEarningsInfoCopy = lifetimeEarningsInfoCopy!!,
        pendingBalanceInfoCopy = pendingBalanceInfoCopy!!,
        availableBalanceInfoCopy = availableBalanceInfoCopy!!,
        withdrawalMinLimit = withdrawalMinLimit!!,
        depositMaxLimit = depositMaxLimit!!,
        depositMinLimit = depositMinLimit!!,
        calroTraIncentiveCopy = calroTraIncentiveCopy!!,
        calroTraCardHeaderCopy = calroTraCardHeaderCopy!!,
        locationCardHeaderTitle = locationCardHeaderTitle!!,
        locationCardHeaderSubtitle = locationCardHeaderSubtitle!!,
        locationPayoutAmount = locationPayoutAmount!!,
        dataQuestionZeroStateCategoryId = dataQuestionZeroStateCategoryId!!
      )
    }

    /**
     * Writes only name and value pairs, with no beginObject or endObject, so the caller must
     * already have opened the enclosing JSON object and must close it afterwards.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AppSettingsFragment
    ) {
      // Each name call is followed by exactly one value write. The field adapter used here must
      // match the one that reads the same key in fromJson, so an Int written here comes back
      // through IntAdapter.
      writer.name("sessionInactivityPeriod")
      // Given sessionInactivityPeriod = 300, these two calls emit "sessionInactivityPeriod":300,
      // which fromJson maps back through index 0.
      IntAdapter.toJson(writer, customScalarAdapters, value.sessionInactivityPeriod)
      writer.name("withdrawalMaxLimit")
      IntAdapter.toJson(writer, customScalarAdapters, value.withdrawalMaxLimit)
      writer.name("withdrawalMinBalanceCopy")
      StringAdapter.toJson(writer, customScalarAdapters, value.withdrawalMinBalanceCopy)
      writer.name("lifetimeEarningsInfoCopy")
      StringAdapter.toJson(writer, customScalarAdapters, value.lifetimeEarningsInfoCopy)
      writer.name("pendingBalanceInfoCopy")
      StringAdapter.toJson(writer, customScalarAdapters, value.pendingBalanceInfoCopy)
      writer.name("availableBalanceInfoCopy")
      StringAdapter.toJson(writer, customScalarAdapters, value.availableBalanceInfoCopy)
      writer.name("withdrawalMinLimit")
      // The output order follows FIELD_NAMES rather than grouping by type, so the Int
      // withdrawalMinLimit comes after four String fields.
      IntAdapter.toJson(writer, customScalarAdapters, value.withdrawalMinLimit)
      writer.name("depositMaxLimit")
      IntAdapter.toJson(writer, customScalarAdapters, value.depositMaxLimit)
      writer.name("depositMinLimit")
      IntAdapter.toJson(writer, customScalarAdapters, value.depositMinLimit)
      writer.name("calroTraIncentiveCopy")
      StringAdapter.toJson(writer, customScalarAdapters, value.calroTraIncentiveCopy)
      writer.name("calroTraCardHeaderCopy")
      StringAdapter.toJson(writer, customScalarAdapters, value.calroTraCardHeaderCopy)
      writer.name("locationCardHeaderTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.locationCardHeaderTitle)
      writer.name("locationCardHeaderSubtitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.locationCardHeaderSubtitle)
      writer.name("locationPayoutAmount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.locationPayoutAmount)
      writer.name("dataQuestionZeroStateCategoryId")
      // dataQuestionZeroStateCategoryId is the last field both here and in FIELD_NAMES. Adding a
      // new field after it in all three places leaves the existing indices unchanged.
      StringAdapter.toJson(writer, customScalarAdapters, value.dataQuestionZeroStateCategoryId)
    }

    /**
     * A name's position here is its branch number in fromJson. For example, sessionInactivityPeriod is 0
     * and dataQuestionZeroStateCategoryId is 14. Inserting or reordering a name without
     * renumbering the branches stores values in the wrong variables.
     */
    private val FIELD_NAMES = listOf("sessionInactivityPeriod", "withdrawalMaxLimit", "withdrawalMinBalanceCopy", "lifetimeEarningsInfoCopy", "pendingBalanceInfoCopy", "availableBalanceInfoCopy", "withdrawalMinLimit", "depositMaxLimit", "depositMinLimit", "calroTraIncentiveCopy", "calroTraCardHeaderCopy", "locationCardHeaderTitle", "locationCardHeaderSubtitle", "locationPayoutAmount", "dataQuestionZeroStateCategoryId")
}
