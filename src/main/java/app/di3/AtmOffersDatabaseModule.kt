package app.di3

import com.atm.sdk.shared.data.db.ATMOffersDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Dependency injection module for database-related components in the SDK
 * Provides access to the ATMOffersDatabase instance
 */
val atmOffersDatabaseModule =
  module {
    // Database for storing offer-related data
    single(named("atm_offers_database")) {
      // Held as a single, so every repository requesting atm_offers_database shares this one
      // instance.
      ATMOffersDatabase.getDatabase(androidContext())
    }
  }
