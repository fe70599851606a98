package app.data.graphql

/**
 * Both feature and userId are required; a missing one throws NullPointerException when the object
 * is built.
 */
object UserFeatureAdapter : h8.b_2<UserFeatureOptIn> {
  private val fieldNames = listOf<String>("feature", "userId")

  const val version: Int = 8

  override fun a(reader: l8.f_2, customScalarAdapters: h8.p_2):
      UserFeatureOptIn {
    var feature: String? = null
    var userId: String? = null
    // Indexes outside 0..1 end the loop, and a repeated field keeps its last value.
    while (true) {
      when (reader.h1(fieldNames)) {
        0 -> feature = h8.d_2.a.a(reader, customScalarAdapters)
        1 -> userId = h8.d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserFeatureOptIn(
      feature = feature!!,
      userId = userId!!
    )
  }

  override fun b(
    writer: l8.g_2,
    customScalarAdapters: h8.p_2,
    value: UserFeatureOptIn,
  ) {
    writer.r0("feature")
    h8.d_2.a.b(writer, customScalarAdapters, value.feature)
    writer.r0("userId")
    h8.d_2.a.b(writer, customScalarAdapters, value.userId)
  }
}
