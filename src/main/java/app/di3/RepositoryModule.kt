/*
 * Registers each repository as a named Koin singleton, so every view model that asks for a name
 * receives the same shared instance. The repositories draw on the Apollo client from
 * networkModule, the database from atmOffersDatabaseModule, or both. advertising_id_repository is
 * itself consumed by the device-headers interceptor in networkModule, so the two modules depend on
 * each other.
 */
package app.di3

import app.core2.ActiveExperimentRepository
import app.core2.AdvertisingIdProvider
import app.core2.AnalyticsRepository
import app.core2.OfferPortalConfigRepository
import app.core2.SearchRepository
import app.offers.repository.RewardsPortalRepository
import app.offers.tutorial2.TutorialRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module
import surveys.repository.SurveysRepository

/**
 * Dependency injection module for repositories used in the SDK
 * Contains repositories that handle data operations and API interactions
 */
val repositoryModule =
  module {
    single(named("rewards_portal_repository")) {
      RewardsPortalRepository(get(named("atm_apollo_client")))
    }

    single(named("search_repository")) {
      SearchRepository(get(named("atm_apollo_client")))
    }

    single(named("analytics_repository")) {
      AnalyticsRepository(get(named("atm_apollo_client")))
    }

    // Needs only the database, so resolving it does not build the network stack.
    single(named("offer_portal_config_repository")) {
      OfferPortalConfigRepository(get(named("atm_offers_database")))
    }

    // Takes no dependencies; atm_request_interceptor in networkModule resolves it by this name.
    single(named("advertising_id_repository")) {
      AdvertisingIdProvider()
    }

    single(named("surveys_repository")) {
      SurveysRepository(
        apolloClient = get(named("atm_apollo_client")),
        database = get(named("atm_offers_database")),
      )
    }

    single(named("active_experiment_repository")) {
      ActiveExperimentRepository(
        database = get(named("atm_offers_database")),
        apolloClient = get(named("atm_apollo_client")),
      )
    }

    single(named("tutorial_repository")) {
      TutorialRepository(
        apolloClient = get(named("atm_apollo_client")),
        atmOffersDatabase = get(named("atm_offers_database")),
      )
    }
  }
