package app.network

import android.content.Context
import app.date.DateAdapter
import app.graphql.types.DateTimeScalar
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.atm.sdk.shared.constants.ServerConfig
import offers.OffersSdk
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The offers SDK's Apollo client (Koin `atm_apollo_client`) for the offers API of the SDK's flavor,
 * over [okHttpClient] with the config-dependent interceptors added last.
 */
class ApolloClientFactory {
    fun create(
        context: Context,
        okHttpClient: OkHttpClient,
        configInterceptors: List<Interceptor>,
    ): ApolloClient {
        val client = okHttpClient.newBuilder().apply {
            configInterceptors.forEach { addInterceptor(it) }
        }.build()
        return ApolloClient.Builder()
            .serverUrl(ServerConfig.getGraphqlUrl(OffersSdk.flavor))
            .addCustomScalarAdapter(DateTimeScalar.dateTimeType, DateAdapter)
            .okHttpClient(client)
            .build()
    }
}
