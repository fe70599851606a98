package app.data.graphql

import app.graphql.input.DateTimeScalars
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2
import java.util.Date

/**
 * Maps an address object field by field. Only id is required; every other field may be absent and
 * then stays null.
 */
@Suppress("OverridingDeprecatedMember")
internal object AddressFragmentAdapter : b_2<AddressFragment> {
  /**
   * The index returned by the reader selects a branch below by position. Reordering this list
   * without the when branches would assign values to the wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "address1", "address2",
      "administrativeArea", "createdAt", "deletedAt", "locality", "postalCode", "primary",
      "updatedAt")

  public override fun a(reader: f_2, customScalarAdapters: p_2):
      AddressFragment {
    var id: String? = null
    var address1: String? = null
    var address2: String? = null
    var administrativeArea: String? = null
    var createdAt: Date? = null
    var deletedAt: Date? = null
    var locality: String? = null
    var postalCode: String? = null
    var primary: Boolean? = null
    var updatedAt: Date? = null
    // Fields may arrive in any order. Any index outside 0..9 ends the object.
    while (true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> id = d_2.a.a(reader, customScalarAdapters)
        1 -> address1 = d_2.i.a(reader, customScalarAdapters)
        2 -> address2 = d_2.i.a(reader, customScalarAdapters)
        3 -> administrativeArea = d_2.i.a(reader,
            customScalarAdapters)
        // Date fields go through the adapter registered for DateTimeScalars.type. The result is
        // cast to Date?, so that adapter must produce Date values.
        4 -> createdAt = d_2.b(customScalarAdapters.h(DateTimeScalars.type)).a(reader, customScalarAdapters) as Date?
        5 -> deletedAt = d_2.b(customScalarAdapters.h(DateTimeScalars.type)).a(reader, customScalarAdapters) as Date?
        6 -> locality = d_2.i.a(reader, customScalarAdapters)
        7 -> postalCode = d_2.i.a(reader, customScalarAdapters)
        8 -> primary = d_2.l.a(reader, customScalarAdapters)
        9 -> updatedAt = d_2.b(customScalarAdapters.h(DateTimeScalars.type)).a(reader, customScalarAdapters) as Date?
        else -> break
      }
    }

    // A missing id throws here. No other field is checked.
    return AddressFragment(
      id = id!!,
      address1 = address1,
      address2 = address2,
      administrativeArea = administrativeArea,
      createdAt = createdAt,
      deletedAt = deletedAt,
      locality = locality,
      postalCode = postalCode,
      primary = primary,
      updatedAt = updatedAt
    )
  }

  public override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: AddressFragment
  ) {
    // Every field name is written, even when its value is null, in the same order as
    // RESPONSE_NAMES.
    writer.r0("id")
    d_2.a.b(writer, customScalarAdapters, value.id)

    writer.r0("address1")
    d_2.i.b(writer, customScalarAdapters, value.address1)

    writer.r0("address2")
    d_2.i.b(writer, customScalarAdapters, value.address2)

    writer.r0("administrativeArea")
    d_2.i.b(writer, customScalarAdapters, value.administrativeArea)

    writer.r0("createdAt")
    d_2.b(customScalarAdapters.h(DateTimeScalars.type)).b(writer,
        customScalarAdapters, value.createdAt)

    writer.r0("deletedAt")
    d_2.b(customScalarAdapters.h(DateTimeScalars.type)).b(writer,
        customScalarAdapters, value.deletedAt)

    writer.r0("locality")
    d_2.i.b(writer, customScalarAdapters, value.locality)

    writer.r0("postalCode")
    d_2.i.b(writer, customScalarAdapters, value.postalCode)

    writer.r0("primary")
    d_2.l.b(writer, customScalarAdapters, value.primary)

    writer.r0("updatedAt")
    d_2.b(customScalarAdapters.h(DateTimeScalars.type)).b(writer,
        customScalarAdapters, value.updatedAt)
  }
}
