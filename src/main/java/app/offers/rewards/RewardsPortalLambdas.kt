/*
 * Provides one fixed 56dp horizontal gap as item content for a lazy list. It takes no index, so it
 * fits the single item { } form.
 */
package app.offers.rewards

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object RewardsPortalLambdas {
  internal val rewardsPortalSpacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(
      modifier = Modifier.width(56.dp)
    )
  }
}
