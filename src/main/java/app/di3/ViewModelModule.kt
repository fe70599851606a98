/*
 * Declares every view model as an unqualified Koin factory, so each lookup builds a new instance
 * found by its class alone. The repositories passed in are the named singletons from
 * repositoryModule, shared across all view models. Each view model also gets the application
 * Resources through androidContext(). Koin does not tie these factories to any lifecycle, so
 * keeping an instance alive is left to the caller.
 */
package app.di3

import com.atm.sdk.offers.viewmodels.ATMOffersViewModel
import com.atm.sdk.offers.viewmodels.RewardsPortalCategoryViewModel
import com.atm.sdk.offers.viewmodels.RewardsPortalOfferDetailViewModel
import com.atm.sdk.offers.viewmodels.RewardsPortalSearchViewModel
import com.atm.sdk.offers.viewmodels.RewardsPortalViewModel
import com.atm.sdk.surveys.viewmodels.SurveysPortalViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Dependency injection module for ViewModels used in the SDK
 */
val viewModelModule =
  module {
    // Only this view model receives analytics_repository.
    factory {
      ATMOffersViewModel(
        resources = androidContext().resources,
        offerPortalConfigRepository = get(named("offer_portal_config_repository")),
        rewardsPortalRepository = get(named("rewards_portal_repository")),
        tutorialRepository = get(named("tutorial_repository")),
        analyticsRepository = get(named("analytics_repository")),
      )
    }

    // Gets the same TutorialRepository instance as ATMOffersViewModel, because tutorial_repository
    // is a singleton.
    factory {
      RewardsPortalViewModel(
        resources = androidContext().resources,
        rewardsPortalRepository = get(named("rewards_portal_repository")),
        offerPortalConfigRepository = get(named("offer_portal_config_repository")),
        tutorialRepository = get(named("tutorial_repository")),
      )
    }

    // Takes the same four dependencies as RewardsPortalOfferDetailViewModel below.
    factory {
      RewardsPortalCategoryViewModel(
        resources = androidContext().resources,
        rewardsPortalRepository = get(named("rewards_portal_repository")),
        offerPortalConfigRepository = get(named("offer_portal_config_repository")),
        activeExperimentRepository = get(named("active_experiment_repository")),
      )
    }

    factory {
      RewardsPortalOfferDetailViewModel(
        resources = androidContext().resources,
        rewardsPortalRepository = get(named("rewards_portal_repository")),
        offerPortalConfigRepository = get(named("offer_portal_config_repository")),
        activeExperimentRepository = get(named("active_experiment_repository")),
      )
    }

    // Only this view model uses search_repository; creating it first may build the Apollo client
    // and database if nothing else has.
    factory {
      RewardsPortalSearchViewModel(
        resources = androidContext().resources,
        offerPortalConfigRepository = get(named("offer_portal_config_repository")),
        rewardsPortalRepository = get(named("rewards_portal_repository")),
        searchRepository = get(named("search_repository")),
        activeExperimentRepository = get(named("active_experiment_repository")),
      )
    }

    // configRepository receives the same offer_portal_config_repository singleton that the other
    // view models get under a different parameter name.
    factory {
      SurveysPortalViewModel(
        resources = androidContext().resources,
        surveysRepository = get(named("surveys_repository")),
        configRepository = get(named("offer_portal_config_repository")),
      )
    }
  }
