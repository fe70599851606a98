package app.data.graphql

/**
 * Only name and id are guaranteed; every other field may be null.
 */
public data class PartnerFragment(
  public val dataUsageDescription: String?,
  public val description: String?,
  public val bannerUrl: String?,
  public val iconUrl: String?,
  public val name: String,
  public val shortDescription: String?,
  public val id: String,
)
