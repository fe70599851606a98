package app.di3

import surveys.portal.SurveysPortalFragment
import com.atm.sdk.offers.fragments.InfoModalFragment
import com.atm.sdk.offers.fragments.RewardsPortalCategoryFragment
import com.atm.sdk.offers.fragments.RewardsPortalFragment
import com.atm.sdk.offers.fragments.RewardsPortalOfferDetailFragment
import com.atm.sdk.offers.fragments.RewardsPortalSearchFragment
import org.koin.dsl.module

/**
 * Dependency injection module for the different fragments used in the SDK
 * Each fragment is provided as a factory to ensure a new instance is created each time
 */
val offerFragmentsModule =
  module {
    // Fragments are registered by type without a qualifier, so each type allows only one
    // definition. Every get returns a fresh fragment instance.
    factory<RewardsPortalFragment> {
      RewardsPortalFragment()
    }

    factory<RewardsPortalCategoryFragment> {
      RewardsPortalCategoryFragment()
    }

    factory<RewardsPortalOfferDetailFragment> {
      RewardsPortalOfferDetailFragment()
    }

    factory<RewardsPortalSearchFragment> {
      RewardsPortalSearchFragment()
    }

    // Lives in the surveys package but resolves from the same container as the offer fragments.
    factory<SurveysPortalFragment> {
      SurveysPortalFragment()
    }

    factory<InfoModalFragment> {
      InfoModalFragment()
    }
  }
