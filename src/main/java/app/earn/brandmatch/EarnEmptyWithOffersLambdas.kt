/*
 * Holds one reusable item-content lambda for lazy lists that emits an empty 16 dp square Spacer as
 * an item.
 */
package app.earn.brandmatch

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object EarnEmptyWithOffersLambdas {
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.size(16.dp))
    }
}
