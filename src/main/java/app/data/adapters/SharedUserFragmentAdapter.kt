package app.data.adapters

import offers.ActiveExperimentsQuery

/**
 * Top-level Data adapter for ActiveExperimentsQuery. The user object is delegated to
 * ActiveExperimentsAdapter.
 */
object SharedUserFragmentAdapter : h8.b_2<ActiveExperimentsQuery.Data> {
  public override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      ActiveExperimentsQuery.Data {
    var sharedUser: ActiveExperimentsQuery.SharedUser? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> sharedUser = h8.d_2.b(h8.d_2.c(ActiveExperimentsAdapter, false)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // sharedUser is not required. When the field is missing, the loop ends with it still null and
    // Data carries null.
    return ActiveExperimentsQuery.Data(
      sharedUser = sharedUser
    )
  }

  public override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    `value`: ActiveExperimentsQuery.Data,
  ) {
    writer.r0("sharedUser")
    h8.d_2.b(h8.d_2.c(ActiveExperimentsAdapter, false)).b(writer, customScalarAdapters, value.sharedUser)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "sharedUser",
  )
}
