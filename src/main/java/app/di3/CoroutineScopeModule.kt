package app.di3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Provides a CoroutineScope for asynchronous operations throughout the SDK
 */
val coroutineScopeModule =
  module {
    // This is a factory, so every get builds a new scope. A failing child won't cancel its
    // siblings.
    factory(named("coroutine_scope")) {
      CoroutineScope(SupervisorJob())
    }
  }
