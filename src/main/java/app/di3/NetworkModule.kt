/*
 * Builds the networking stack as named Koin singletons: a base OkHttp client and four interceptors
 * feed base_graphql_okhttp_client, which in turn feeds atm_apollo_client. Consumers look up each
 * piece with get(named(...)), so a qualifier string that does not match is only noticed when that
 * lookup runs. Two lookups reach outside this module: coroutine_scope from coroutineScopeModule
 * and advertising_id_repository from repositoryModule, so those modules must be loaded together
 * with this one.
 */
package app.di3

import app.config.OfferPortalConfigInterceptors
import network.DataWarehouseInterceptorFactory
import network.DeviceHeadersInterceptorFactory
import network.OfferPortalInterceptorFactory
import app.network.ApolloClientFactory
import app.network.BaseOkHttpClientFactory
import app.network.HttpClientBuilder
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Dependency injection module for network-related components in the SDK
 * Provides OkHttpClient, interceptors, and Apollo GraphQL client
 */
val networkModule =
  module {
    single(named("base_ok_http_client")) { HttpClientBuilder().build() }

    // BODY level logs headers and full request and response bodies of every call made through a
    // client that includes this interceptor.
    single<Interceptor>(named("http_logging_interceptor")) {
      HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
      }
    }

    single<Interceptor>(named("offers_token_interceptor")) {
      OfferPortalInterceptorFactory().createOfferPortalInterceptor(androidContext())
    }

    // coroutine_scope is a factory binding, so this singleton gets its own new scope with a
    // SupervisorJob, created once when the interceptor is first built.
    single<Interceptor>(named("data_warehouse_interceptor")) {
      DataWarehouseInterceptorFactory().create(
        androidContext(),
        coroutineScope = get(named("coroutine_scope")),
      )
    }

    single(named("atm_request_interceptor")) {
      DeviceHeadersInterceptorFactory().createInterceptor(
        context = androidContext(),
        advertisingIdRepository = get(named("advertising_id_repository")),
      )
    }

    // Each qualifier resolved here must match one declared above; renaming a binding means
    // changing it in both places.
    single(named("base_graphql_okhttp_client")) {
      BaseOkHttpClientFactory().create(
        context = androidContext(),
        baseOkHttpClient = get(named("base_ok_http_client")),
        offersTokenInterceptor = get(named("offers_token_interceptor")),
        dataWarehouseInterceptor = get(named("data_warehouse_interceptor")),
        atmRequestInterceptor = get(named("atm_request_interceptor")),
        httpLoggingInterceptor = get(named("http_logging_interceptor")),
      )
    }

    // Building this client first builds the OkHttp client and every interceptor it depends on.
    single(named("atm_apollo_client")) {
      ApolloClientFactory().create(
        context = androidContext(),
        okHttpClient = get(named("base_graphql_okhttp_client")),
        configInterceptors = OfferPortalConfigInterceptors.fromScope(),
      )
    }
  }
