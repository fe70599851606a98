package app.data.adapters

import offers.ActiveExperimentsQuery

object ActiveExperimentsAdapter : h8.b_2<ActiveExperimentsQuery.SharedUser> {
  public override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      ActiveExperimentsQuery.SharedUser {
    // Stays null when "activeExperiments" is absent, and SharedUser accepts the null.
    var activeExperiments: List<ActiveExperimentsQuery.ActiveExperiment>? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> activeExperiments =
            h8.d_2.b(h8.d_2.a(h8.d_2.c(ExperimentTypenameAdapter, true))).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ActiveExperimentsQuery.SharedUser(
      activeExperiments = activeExperiments
    )
  }

  public override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    `value`: ActiveExperimentsQuery.SharedUser,
  ) {
    writer.r0("activeExperiments")
    // Uses the same adapter chain as the read side, so each experiment goes through
    // ExperimentTypenameAdapter with its __typename and fragment fields.
    h8.d_2.b(h8.d_2.a(h8.d_2.c(ExperimentTypenameAdapter,
        true))).b(writer, customScalarAdapters, value.activeExperiments)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "activeExperiments",
  )
}
