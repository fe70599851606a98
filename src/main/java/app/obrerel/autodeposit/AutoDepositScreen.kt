/*
 * Composable screen for the user's auto deposit. It reads the bank account and its recurring
 * deposit configuration from bankAccountWithRecurringDeposit and shows the amount, the source and
 * the frequency above a terms footer and two buttons. Every action (back, edit, remove, link taps,
 * success dismissal) goes to the caller's lambdas. loading and cancelSuccess are states owned by
 * the caller, so the screen recomposes whenever the caller changes them, and cancelSuccess true
 * replaces the whole card with the success screen.
 */
package app.obrerel.autodeposit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.PhoneNumberFormatter
import app.graphql.input.DepositInterval
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.atom.ATMButton
import app.ui.atom.NavType
import app.ui.atom.TwoItemRow
import com.atm.atm.features.self_funding.models.BankAccountWithRecurringDeposit
import com.atm.atm.prod.R
import com.atm.atm.shared.util.spanClickableText
import compose.molecule.TopNavBar
import compose.template.CardBaseScreen

/**
 * The user's auto deposit: the bank it comes from, its amount and frequency, with buttons to edit
 * or remove it. Once a removal succeeds the success card shows and then [onAutoDepositRemoveSuccess]
 * runs.
 */
@Composable
fun AutoDepositScreen(
    goBack: () -> Unit = {},
    loading: State<Boolean>,
    cancelSuccess: State<Boolean?>,
    bankAccountWithRecurringDeposit: MutableState<BankAccountWithRecurringDeposit?>,
    editDeposit: () -> Unit = {},
    removeDeposit: () -> Unit = {},
    goToUrl: (String) -> Unit = {},
    onAutoDepositRemoveSuccess: () -> Unit = {},
) {
    // Only true switches to the success screen; null and false both draw the card. The return
    // skips the card for that composition.
    if (cancelSuccess.value == true) {
        SuccessScreen(message = stringResource(R.string.auto_deposit_updated), onDismiss = onAutoDepositRemoveSuccess)
        return
    }
    // Null when there is no account or the account has no configuration. The amount then shows
    // empty, the frequency shows one-time and the remove button is disabled.
    val configuration = bankAccountWithRecurringDeposit.value?.userRecurringDepositConfiguration
    CardBaseScreen {
        Column(modifier = Modifier.statusBarsPadding().navigationBarsPadding()) {
            TopNavBar(12.dp, 12.dp, startNav = NavType.Icon.Back, startAction = goBack)
            Text(
                text = configuration?.amount?.let { PhoneNumberFormatter.formatCurrency(it) }.orEmpty(),
                modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                color = AppColors.textPrimary,
                style = AppTypography.TextStyles.headline
            )
            // Shows the account's branchCode, or an empty string when the account or the code is
            // missing.
            TwoItemRow(text1 = stringResource(R.string.from), text2 = bankAccountWithRecurringDeposit.value?.bankAccount?.branchCode.orEmpty())
            // Only WEEKLY picks the weekly text; any other interval, and a missing configuration,
            // reads as one-time.
            TwoItemRow(text1 = stringResource(R.string.frequency), text2 = if (configuration?.depositInterval == DepositInterval.WEEKLY) {
                stringResource(R.string.weekly_on_mondays)
            } else stringResource(R.string.one_time))
            // Takes the column's leftover height, which pushes the footer and the buttons to the
            // bottom.
            Spacer(Modifier.weight(1f))
            spanClickableText(
                modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                baseStyle = AppTypography.TextStyles.captionText.toSpanStyle().copy(color = AppColors.textSecondary),
                preText = stringResource(R.string.deposit_confirm_footer_blurb_part_2),
                clickableText = stringResource(R.string.terms_and_conditions),
                clickStyle = AppTypography.TextStyles.captionText.toSpanStyle().copy(color = AppColors.link),
                tag = stringResource(R.string.terms_and_conditions_tag),
                link = stringResource(R.string.terms_of_service_link),
                onClick = goToUrl
            )
            ATMButton(onClick = editDeposit, isLoading = loading.value) {
                Text(text = stringResource(R.string.update_auto_deposit))
            }
            Spacer(Modifier.height(8.dp))
            // Enabled only when there is a configuration to remove and nothing is loading, so it
            // cannot be tapped again while a request runs. The update button above only gets the
            // loading flag.
            ATMButton(onClick = removeDeposit, enabled = configuration != null && !loading.value, outlined = true, content = AutoDepositScreenSingletons.content)
            Spacer(Modifier.height(16.dp))
        }
    }
}
