package app.graphql2

/**
 * Reads __typename itself, then hands the same object to DealAdapter2. When writing, the deal
 * fields follow __typename in the current object.
 */
object OnDealAdapter : h8.b_2<PartnerOfferUnionFragment.OnDeal> {
  public override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    `value`: PartnerOfferUnionFragment.OnDeal,
  ) {
    writer.r0("__typename")
    h8.d_2.a.b(writer, customScalarAdapters, value.__typename)
    DealAdapter2.b(writer, customScalarAdapters, value.dealFragment)
  }

  public override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      PartnerOfferUnionFragment.OnDeal {
    var typename: String? = null

    while(true) {
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> {
          typename = h8.d_2.a.a(reader, customScalarAdapters)
          continue
        }
        else -> break
      }
    }

    // Go back to the start of the object so the fragment adapter reads it whole
    reader.m0()

    val dealFragment = DealAdapter2.a(reader, customScalarAdapters)

    // A response without __typename throws here on the !!.
    return PartnerOfferUnionFragment.OnDeal(
      __typename = typename!!,
      dealFragment = dealFragment
    )
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  const val VERSION: Int = 8
}
