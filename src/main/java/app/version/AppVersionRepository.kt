/*
 * Queries the GraphQL backend, off the main thread, for whether the Android client at a fixed
 * version string is still supported.
 */
package app.version

import app.graphql.AppVersionSupportedQuery
import app.graphql.input.ClientPlatformEnum
import app.util2.checkResponseErrors
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class AppVersionRepository(
    private val apolloClient: ApolloClient
) {

    /**
     * Returns null rather than false when the response carries no data or no appVersionSupported
     * field.
     */
    suspend fun checkAppVersionsSupported(): Boolean? {
        return withContext(Dispatchers.IO) {
            val result = apolloClient.query(
                AppVersionSupportedQuery(
                    platform = ClientPlatformEnum.ANDROID,
                    version = "2.48.2"
                )
            ).execute()
                .checkResponseErrors()
                .data?.appVersionSupported

            result
        }
    }
}
