package app.graphql2

import adapters.ActionChoiceAdapter
import app.graphql.types.ActionChoice
import app.graphql.types.DateTimeScalar
import java.util.Date

/**
 * Writes all five fields in RESPONSE_NAMES order, and none of them may be null.
 */
object UserPartnerBidResponseAdapter : h8.b_2<UserPartnerBidResponseFragment> {
  public override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    `value`: UserPartnerBidResponseFragment,
  ) {
    writer.r0("actionChoice")
    ActionChoiceAdapter.b(writer, customScalarAdapters, value.actionChoice)
    writer.r0("actionTakenAt")
    customScalarAdapters.h(DateTimeScalar.Companion.getDateTimeType()).b(writer,
        customScalarAdapters, value.actionTakenAt)
    writer.r0("createdAt")
    customScalarAdapters.h(DateTimeScalar.Companion.getDateTimeType()).b(writer,
        customScalarAdapters, value.createdAt)
    writer.r0("id")
    h8.d_2.a.b(writer, customScalarAdapters, value.id)
    writer.r0("updatedAt")
    customScalarAdapters.h(DateTimeScalar.Companion.getDateTimeType()).b(writer,
        customScalarAdapters, value.updatedAt)
  }

  public override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      UserPartnerBidResponseFragment {
    var actionChoice: ActionChoice? = null

    var actionTakenAt: Date? = null

    var createdAt: Date? = null

    var id: String? = null

    var updatedAt: Date? = null

    while(true) {
      // Branch numbers are positions in RESPONSE_NAMES. Reordering the list means renumbering
      // every branch here.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> actionChoice = ActionChoiceAdapter.a(reader, customScalarAdapters)
        // The three dates share one scalar adapter. A null result fails the non-null cast and
        // throws instead of leaving the field unset.
        1 -> actionTakenAt =
            customScalarAdapters.h(DateTimeScalar.Companion.getDateTimeType()).a(reader,
            customScalarAdapters) as Date
        2 -> createdAt =
            customScalarAdapters.h(DateTimeScalar.Companion.getDateTimeType()).a(reader,
            customScalarAdapters) as Date
        3 -> id = h8.d_2.a.a(reader, customScalarAdapters)
        4 -> updatedAt =
            customScalarAdapters.h(DateTimeScalar.Companion.getDateTimeType()).a(reader,
            customScalarAdapters) as Date
        else -> break
      }
    }
    // All five fields are required. A missing one throws NullPointerException here rather than
    // yielding a partial object.
    return UserPartnerBidResponseFragment(
      actionChoice = actionChoice!!,
      actionTakenAt = actionTakenAt!!,
      createdAt = createdAt!!,
      id = id!!,
      updatedAt = updatedAt!!
    )
  } 

  private val RESPONSE_NAMES: List<String> = listOf(
    "actionChoice",
    "actionTakenAt",
    "createdAt",
    "id",
    "updatedAt"
  )

  const val VERSION: Int = 8
}
