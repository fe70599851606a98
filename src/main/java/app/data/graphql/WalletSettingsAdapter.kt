package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

/**
 * Maps the reader to an ApplicationModule in a and writes it back in b. Both sides must list the
 * fifteen fields with the same field adapters.
 */
object WalletSettingsAdapter : b_2<ApplicationModule> {
    override fun a(reader: f_2, customScalarAdapters: p_2): ApplicationModule {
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
      // Fields may arrive in any order. Each branch only stores a value, so a field seen twice
      // keeps its last value. Any index outside 0..14 ends the loop.
      while (true) {
        // index of the next field within FIELD_NAMES
        when (reader.h1(FIELD_NAMES)) {
          0 -> sessionInactivityPeriod = d_2.b.a(reader, customScalarAdapters)
          1 -> withdrawalMaxLimit = d_2.b.a(reader, customScalarAdapters)
          2 -> withdrawalMinBalanceCopy = d_2.a.a(reader, customScalarAdapters)
          3 -> lifetimeEarningsInfoCopy = d_2.a.a(reader, customScalarAdapters)
          4 -> pendingBalanceInfoCopy = d_2.a.a(reader, customScalarAdapters)
          5 -> availableBalanceInfoCopy = d_2.a.a(reader, customScalarAdapters)
          6 -> withdrawalMinLimit = d_2.b.a(reader, customScalarAdapters)
          7 -> depositMaxLimit = d_2.b.a(reader, customScalarAdapters)
          8 -> depositMinLimit = d_2.b.a(reader, customScalarAdapters)
          9 -> calroTraIncentiveCopy = d_2.a.a(reader, customScalarAdapters)
          10 -> calroTraCardHeaderCopy = d_2.a.a(reader, customScalarAdapters)
          11 -> locationCardHeaderTitle = d_2.a.a(reader, customScalarAdapters)
          12 -> locationCardHeaderSubtitle = d_2.a.a(reader, customScalarAdapters)
          // locationPayoutAmount is the only field read through d_2.c. It must stay paired with
          // d_2.c.b on the write side.
          13 -> locationPayoutAmount = d_2.c.a(reader, customScalarAdapters)
          14 -> dataQuestionZeroStateCategoryId = d_2.a.a(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required. If any of the fifteen is still null after the loop, its !! throws
      // NullPointerException and no ApplicationModule is built.
      return ApplicationModule(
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
     * Writes all fifteen fields unconditionally, each name followed by its value, in the same
     * order as FIELD_NAMES.
     */
    override fun b(
      writer: g_2,
      customScalarAdapters: p_2,
      `value`: ApplicationModule
    ) {
      writer.r0("sessionInactivityPeriod")
      d_2.b.b(writer, customScalarAdapters, value.sessionInactivityPeriod)
      writer.r0("withdrawalMaxLimit")
      d_2.b.b(writer, customScalarAdapters, value.withdrawalMaxLimit)
      writer.r0("withdrawalMinBalanceCopy")
      d_2.a.b(writer, customScalarAdapters, value.withdrawalMinBalanceCopy)
      writer.r0("lifetimeEarningsInfoCopy")
      d_2.a.b(writer, customScalarAdapters, value.lifetimeEarningsInfoCopy)
      writer.r0("pendingBalanceInfoCopy")
      d_2.a.b(writer, customScalarAdapters, value.pendingBalanceInfoCopy)
      writer.r0("availableBalanceInfoCopy")
      d_2.a.b(writer, customScalarAdapters, value.availableBalanceInfoCopy)
      writer.r0("withdrawalMinLimit")
      d_2.b.b(writer, customScalarAdapters, value.withdrawalMinLimit)
      writer.r0("depositMaxLimit")
      d_2.b.b(writer, customScalarAdapters, value.depositMaxLimit)
      writer.r0("depositMinLimit")
      d_2.b.b(writer, customScalarAdapters, value.depositMinLimit)
      writer.r0("calroTraIncentiveCopy")
      d_2.a.b(writer, customScalarAdapters, value.calroTraIncentiveCopy)
      writer.r0("calroTraCardHeaderCopy")
      d_2.a.b(writer, customScalarAdapters, value.calroTraCardHeaderCopy)
      writer.r0("locationCardHeaderTitle")
      d_2.a.b(writer, customScalarAdapters, value.locationCardHeaderTitle)
      writer.r0("locationCardHeaderSubtitle")
      d_2.a.b(writer, customScalarAdapters, value.locationCardHeaderSubtitle)
      writer.r0("locationPayoutAmount")
      d_2.c.b(writer, customScalarAdapters, value.locationPayoutAmount)
      writer.r0("dataQuestionZeroStateCategoryId")
      d_2.a.b(writer, customScalarAdapters, value.dataQuestionZeroStateCategoryId)
    }

    /**
     * A name's position here is its branch number in a. For example, sessionInactivityPeriod is 0
     * and dataQuestionZeroStateCategoryId is 14. Inserting or reordering a name without
     * renumbering the branches stores values in the wrong variables.
     */
    private val FIELD_NAMES = listOf("sessionInactivityPeriod", "withdrawalMaxLimit", "withdrawalMinBalanceCopy", "lifetimeEarningsInfoCopy", "pendingBalanceInfoCopy", "availableBalanceInfoCopy", "withdrawalMinLimit", "depositMaxLimit", "depositMinLimit", "calroTraIncentiveCopy", "calroTraCardHeaderCopy", "locationCardHeaderTitle", "locationCardHeaderSubtitle", "locationPayoutAmount", "dataQuestionZeroStateCategoryId")
}
