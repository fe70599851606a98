/*
 * Reusable composable lambdas for the wallet screen: a withdraw label inside a row, a fixed list
 * spacer and a skeleton loader for animated visibility.
 */
package app.wallet.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.SecondaryTextStyles
import com.atm.atm.prod.R

object WalletScreenComposables {
    /**
     * Kept as object properties, so callers pass the same lambda instance each time.
     */
    val withdrawButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.withdraw),
            style = SecondaryTextStyles.hint,
            color = AppColors.unsetTint2
        )
    }
    /**
     * Adds a fixed 16dp vertical gap as a lazy list item.
     */
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
    val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit =
        { WalletScreenSkeletonLoader() }
}
