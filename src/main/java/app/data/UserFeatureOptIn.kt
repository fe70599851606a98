/*
 * Holds one feature opt-in; null fragment data becomes empty strings, which isValid rejects.
 */
package app.data

data class UserFeatureOptIn(private val userId: String, val feature: String) {
    constructor(fragment: app.data.graphql.UserFeatureOptInFragment?) : this(userId = fragment?.userId ?: "", feature = fragment?.feature ?: "")

    fun isValid() = (userId.isNotEmpty()) && (feature.isNotEmpty())
}
