package app.graphql2

/**
 * The write order matches RESPONSE_NAMES, so a new field belongs in both places at the same
 * position.
 */
object ClientEventAdapter : h8.b_2<ClientEventFragment> {
  public override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    `value`: ClientEventFragment,
  ) {
    // data is typed Any?, so its shape is not checked here in either direction.
    writer.r0("data")
    h8.d_2.m.b(writer, customScalarAdapters, value.`data`)
    writer.r0("name")
    h8.d_2.a.b(writer, customScalarAdapters, value.name)
    writer.r0("partnerId")
    h8.d_2.i.b(writer, customScalarAdapters, value.partnerId)
    writer.r0("partnerOfferId")
    h8.d_2.i.b(writer, customScalarAdapters, value.partnerOfferId)
    writer.r0("requestId")
    h8.d_2.a.b(writer, customScalarAdapters, value.requestId)
    writer.r0("servedImpressionId")
    h8.d_2.i.b(writer, customScalarAdapters, value.servedImpressionId)
  }

  public override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      ClientEventFragment {
    var `data`: Any? = null

    var name: String? = null

    var partnerId: String? = null

    var partnerOfferId: String? = null

    var requestId: String? = null

    var servedImpressionId: String? = null

    while(true) {
      // Branch numbers are positions in RESPONSE_NAMES, so reordering the list means renumbering
      // these branches.
      when (reader.h1(RESPONSE_NAMES)) {
        0 -> `data` = h8.d_2.m.a(reader, customScalarAdapters)
        1 -> name = h8.d_2.a.a(reader, customScalarAdapters)
        2 -> partnerId = h8.d_2.i.a(reader, customScalarAdapters)
        3 -> partnerOfferId = h8.d_2.i.a(reader, customScalarAdapters)
        4 -> requestId = h8.d_2.a.a(reader, customScalarAdapters)
        5 -> servedImpressionId =
            h8.d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only name and requestId are forced with !!. data, partnerId, partnerOfferId and
    // servedImpressionId stay null when absent.
    return ClientEventFragment(
      `data` = `data`,
      name = name!!,
      partnerId = partnerId,
      partnerOfferId = partnerOfferId,
      requestId = requestId!!,
      servedImpressionId = servedImpressionId
    )
  } 

  private val RESPONSE_NAMES: List<String> = listOf(
    "data",
    "name",
    "partnerId",
    "partnerOfferId",
    "requestId",
    "servedImpressionId"
  )

  const val VERSION: Int = 8
}
