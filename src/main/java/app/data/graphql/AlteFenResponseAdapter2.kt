package app.data.graphql

import app.graphql.input.DateTimeScalars
import java.util.Date

/**
 * Only value is required; createdAt and updatedAt are passed through as null when absent.
 */
object AlteFenResponseAdapter2 : h8.b_2<AlteFenResponseFragment> {
  private val FIELD_NAMES: List<String> = run {
    val createdAt = "createdAt"
    val updatedAt = "updatedAt"
    // The key "value" is held in __value locally; b() writes it back under the same key.
    val __value = "value"
    listOf(createdAt, updatedAt, __value)
  }

  override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2): AlteFenResponseFragment {
    var createdAt: Date? = null
    var updatedAt: Date? = null
    var __value: String? = null
    loop@ while (true) {
      when (reader.h1(FIELD_NAMES)) {
        // Wrapped in h8.d_2.b and kept nullable, so a missing date gives null rather than an
        // exception.
        0 -> createdAt = h8.d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType)).a(reader, customScalarAdapters)
        1 -> updatedAt = h8.d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType)).a(reader, customScalarAdapters)
        2 -> __value = h8.d_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing "value" key throws NullPointerException here.
    return AlteFenResponseFragment(
      createdAt = createdAt,
      updatedAt = updatedAt,
      value = __value!!
    )
  }

  override fun b(writer: l8.g_2, customScalarAdapters: h8.p_2, `value`: AlteFenResponseFragment) {
    writer.r0("createdAt")
    h8.d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType)).b(writer, customScalarAdapters, value.createdAt)
    writer.r0("updatedAt")
    h8.d_2.b(customScalarAdapters.h<Date>(DateTimeScalars.dateTimeType)).b(writer, customScalarAdapters, value.updatedAt)
    writer.r0("value")
    h8.d_2.a.b(writer, customScalarAdapters, value.value)
  }
}
