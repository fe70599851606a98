package app.data.adapters

import app.graphql2.ActiveExperimentFragmentAdapter
import offers.ActiveExperimentsQuery

object ExperimentTypenameAdapter : h8.b_2<ActiveExperimentsQuery.ActiveExperiment> {
  public override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      ActiveExperimentsQuery.ActiveExperiment {
    var typename: String? = null

    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> typename = h8.d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again.
    reader.m0()
    val activeExperimentFragment =
        ActiveExperimentFragmentAdapter.a(reader, customScalarAdapters)
    // A missing "__typename" throws NullPointerException here, after the fragment adapter has
    // already read the object.
    return ActiveExperimentsQuery.ActiveExperiment(
      typename!!,
      activeExperimentFragment,
    )
  }

  public override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    `value`: ActiveExperimentsQuery.ActiveExperiment,
  ) {
    // __typename is written first, and the fragment fields follow into the same object, which
    // mirrors the read side.
    writer.r0("__typename")
    h8.d_2.a.b(writer, customScalarAdapters, value.typename)
    ActiveExperimentFragmentAdapter.b(writer, customScalarAdapters,
        value.activeExperimentFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )
}
