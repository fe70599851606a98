/*
 * Maps MonetizedProgressFragment to and from a JSON object of seven named fields. fromJson stores
 * each field in a nullable local as its key arrives, in any order, then builds the fragment.
 * toJson writes all seven keys in a fixed order. Enum fields go through the PartnerRewardType and
 * MonetizedProgressStatus adapters, and completedAt through the Date adapter that
 * customScalarAdapters holds for DateTimeScalar.dateTimeType.
 */
package app.graphql2

import app.graphql.adapters.MonetizedProgressStatusAdapter
import app.graphql.adapters.PartnerRewardTypeAdapter
import app.graphql.types.DateTimeScalar
import app.graphql.types.MonetizedProgressStatus
import app.graphql.types.PartnerRewardType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAdapter
import java.util.Date

object TaskProgressAdapter : Adapter<MonetizedProgressFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MonetizedProgressFragment {
      // Locals start null so that a key missing from the response can be detected after the loop.
      var completedAt: Date? = null
      var maxCompletionTimes: Int? = null
      var rewardAmount: String? = null
      var rewardCriteriaDescription: String? = null
      var rewardType: PartnerRewardType? = null
      var status: MonetizedProgressStatus? = null
      var timesCompleted: Int? = null
      while (true) {
        // selectName returns the key's index in RESPONSE_NAMES, so "status" gives 5 and
        // "timesCompleted" gives 6; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only completedAt accepts a JSON null, and its Date adapter is looked up from
          // customScalarAdapters on each read.
          0 -> completedAt = NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType)).fromJson(reader, customScalarAdapters)
          1 -> maxCompletionTimes = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> rewardAmount = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> rewardCriteriaDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> rewardType = PartnerRewardTypeAdapter.fromJson(reader, customScalarAdapters)
          5 -> status = MonetizedProgressStatusAdapter.fromJson(reader, customScalarAdapters)
          6 -> timesCompleted = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except completedAt is asserted non-null, so a response without, say,
      // rewardAmount throws NullPointerException here instead of building a partial fragment.
      return MonetizedProgressFragment(
        completedAt = completedAt,
        maxCompletionTimes = maxCompletionTimes!!,
        rewardAmount = rewardAmount!!,
        rewardCriteriaDescription = rewardCriteriaDescription!!,
        rewardType = rewardType!!,
        status = status!!,
        timesCompleted = timesCompleted!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MonetizedProgressFragment) {
      // completedAt is written even when null, so every output object carries all seven keys.
      writer.name("completedAt")
      NullableAdapter(customScalarAdapters.responseAdapterFor<Date>(DateTimeScalar.dateTimeType)).toJson(writer, customScalarAdapters, value.completedAt)
      writer.name("maxCompletionTimes")
      IntAdapter.toJson(writer, customScalarAdapters, value.maxCompletionTimes)
      writer.name("rewardAmount")
      StringAdapter.toJson(writer, customScalarAdapters, value.rewardAmount)
      writer.name("rewardCriteriaDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.rewardCriteriaDescription)
      writer.name("rewardType")
      PartnerRewardTypeAdapter.toJson(writer, customScalarAdapters, value.rewardType)
      writer.name("status")
      MonetizedProgressStatusAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("timesCompleted")
      IntAdapter.toJson(writer, customScalarAdapters, value.timesCompleted)
    }

    /**
     * This order must stay in step with the when branches in fromJson, because branches are chosen
     * by index.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "completedAt",
      "maxCompletionTimes",
      "rewardAmount",
      "rewardCriteriaDescription",
      "rewardType",
      "status",
      "timesCompleted"
    )

    const val ADAPTER_VERSION: Int = 8
  }
