package app.di3

import org.koin.core.module.Module

/**
 * Main module collection for the application
 * Contains all the modules used in the app
 */
val modules: List<Module> =
  listOf(
    networkModule,
    viewModelModule,
    offerFragmentsModule,
    repositoryModule,
    atmOffersDatabaseModule,
    coroutineScopeModule,
  )
