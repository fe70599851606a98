package app.data.graphql

import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

public object FileInfoAdapter : b_2<StatementFragment> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "displayName",
    "fileKey",
  )

  override fun a(reader: f_2, customScalarAdapters: p_2):
      StatementFragment {
    var displayName: String? = null
    var fileKey: String? = null

    while (true) {
      // Branch numbers are positions in RESPONSE_NAMES; keep the list and the branches in step.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> displayName = d_2.a.a(reader, customScalarAdapters)
        1 -> fileKey = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // displayName and fileKey are both mandatory; either one absent or null throws
    // NullPointerException.
    return StatementFragment(
      displayName = displayName!!,
      fileKey = fileKey!!
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    value: StatementFragment,
  ) {
    // Output order follows RESPONSE_NAMES.
    writer.r0("displayName")
    d_2.a.b(writer, customScalarAdapters, value.displayName)
    writer.r0("fileKey")
    d_2.a.b(writer, customScalarAdapters, value.fileKey)
  }
}
