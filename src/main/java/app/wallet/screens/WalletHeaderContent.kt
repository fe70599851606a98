/*
 * Renders the wallet list header: a title row with a settings icon, then balance rows, then a
 * withdraw button. All balance figures are read from walletContent.value during composition, so a
 * change to that state recomposes the header. Each balance row gets its own click action built
 * from onAction. The pending row appears only for a non-zero pending balance, and the withdraw
 * button is enabled only when the withdrawable balance is positive.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.wallet.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import app.ui.atom.ATMButton
import com.atm.atm.prod.R
import app.ui.balance.BalanceHeader

/**
 * Lazy list header content composable.
 *
 * Displays:
 * - Wallet title
 * - Account settings icon
 * - Balance information
 * - Withdraw button
 *
 * @param walletContent Current wallet UI state
 * @param onAction Callback for wallet actions
 * @param requestWithdrawConfirmation Callback when withdraw is requested
 * @param onAccountSettingsClick Callback when account settings is clicked
 */
internal class WalletHeaderContent(
    private val walletContent: MutableState<WalletContentModel>,
    private val onAction: (WalletScreenState) -> Unit,
    private val requestWithdrawConfirmation: () -> Unit,
    private val onAccountSettingsClick: () -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // statusBarsPadding keeps the header below the system status bar, and the extra 16dp top
        // padding is added on top of that inset.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .padding(top = 16.dp)
        ) {
            Row {
                val walletLabel = stringResource(R.string.wallet)

                Text(
                    walletLabel,
                    Modifier
                        .padding(horizontal = 24.dp),
                    style = HeadlineTitleLabelTypography(AppColors.secondaryText).headlineSmall,
                )

                // The weighted spacer takes all leftover row width, which pushes the settings icon
                // to the right end.
                Spacer(Modifier.weight(1f))

                // The interaction source is remembered so it survives recomposition. The unbounded
                // ripple lets the press effect spread past the 28dp icon bounds.
                Image(
                    painterResource(R.drawable.ic_settings),
                    contentDescription = "Account Settings",
                    modifier = Modifier
                        .size(28.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = rememberRipple(bounded = false),
                            onClick = onAccountSettingsClick
                        ),
                )
                // This trailing 24dp gap matches the title's 24dp horizontal padding on the left.
                Spacer(Modifier.size(24.dp))
            }

            val lifetimeEarningsLabel = stringResource(R.string.lifetime_earnings)

            // The action is keyed on onAction, so a new object is built only when the callback
            // itself changes.
            val onLifetimeEarningsClick = remember(onAction) { LifetimeEarningsClickAction(onAction) }

            BalanceHeader(
                lifetimeEarningsLabel,
                walletContent.value.balance.lifetimeEarnings,
                onLifetimeEarningsClick
            )

            // The comparison with 0.0 is exact: 0.0 hides this row, while 0.01 or -5.0 shows it.
            // Because the remember below sits inside this branch, its action is dropped whenever
            // the row is hidden and rebuilt when the row returns.
            if (walletContent.value.balance.pendingBalance != 0.0) {
                val pendingBalanceLabel = stringResource(R.string.pending_balance)

                val onPendingBalanceClick = remember(onAction) { PendingBalanceClickAction(onAction) }

                BalanceHeader(
                    pendingBalanceLabel,
                    walletContent.value.balance.pendingBalance,
                    onPendingBalanceClick
                )
            }

            val withdrawableBalanceLabel = stringResource(R.string.withdrawable_balance)

            // The same keying on onAction applies here as for the lifetime earnings action.
            val onWithdrawableBalanceClick = remember(onAction) { WithdrawableBalanceClickAction(onAction) }

            BalanceHeader(
                withdrawableBalanceLabel,
                walletContent.value.balance.withdrawableBalance,
                onWithdrawableBalanceClick
            )

            Spacer(Modifier.size(16.dp))

            // The button is enabled only for a strictly positive balance, so 0.0 or a negative
            // value disables it. The click goes straight to requestWithdrawConfirmation.
            ATMButton(
                onClick = requestWithdrawConfirmation,
                enabled = walletContent.value.balance.withdrawableBalance > 0.0,
                content = WalletScreenComposables.withdrawButtonLambda
            )
        }
    }
}
