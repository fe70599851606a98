package app.data.graphql

/**
 * Reads __typename, then parses the same object again with OfferDetailsAdapter.
 */
object StatusWrapperAdapter : h8.b_2<Node> {
  private val FIELD_NAMES: List<String> = run {
    val __typename = "__typename"
    listOf(__typename)
  }

  override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2): Node {
    var __typename: String? = null
    loop@ while (true) {
      when (reader.h1(FIELD_NAMES)) {
        0 -> __typename = h8.d_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewind so the fragment adapter reads the object from its start.
    reader.m0()
    val partnerBidFragment = OfferDetailsAdapter.a(reader, customScalarAdapters)
    // Throws if __typename never appeared, since the loop leaves it null.
    return Node(
      __typename = __typename!!,
      partnerBidFragment = partnerBidFragment
    )
  }

  override fun b(writer: l8.g_2, customScalarAdapters: h8.p_2, `value`: Node) {
    writer.r0("__typename")
    h8.d_2.a.b(writer, customScalarAdapters, value.__typename)
    // Fragment fields follow __typename in the same object.
    OfferDetailsAdapter.b(writer, customScalarAdapters, value.partnerBidFragment)
  }
}
