/*
 * Renders a deposit amount screen whose state lives in holders that the caller passes in, so the
 * caller reads depositChoice after onConfirm fires. On the first composition it seeds
 * depositChoice from selectedFrequency. After that it shows an amount field, a note about the
 * existing weekly deposit, a weekly legal note and a confirm button. The amount field and the
 * button both call onConfirm. isLoading is passed to the field as suppressCallback and also
 * disables the button.
 */
package app.obrerel.autodeposit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.funding.deposit.DepositChoice
import app.funding.deposit.DepositInput
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.SecondaryTextStyles
import app.ui.atom.ATMButton
import app.ui.atom.NavType
import com.atm.atm.prod.R
import compose.molecule.TopNavBar
import compose.template.CardBaseScreen

/**
 * Each default value creates new state that is not remembered, so values survive recomposition
 * only when the caller passes its own holders.
 */
@Composable
fun DepositInputScreen(
    onBack: () -> Unit = {},
    depositChoice: MutableState<DepositChoice> = mutableStateOf(DepositChoice.WeeklyDeposit(5.0)),
    amountText: MutableState<String?> = mutableStateOf(null),
    selectedFrequency: MutableState<DepositChoice.WeeklyDeposit?> = mutableStateOf(null),
    isLoading: State<Boolean> = mutableStateOf(false),
    hasInitialized: MutableState<Boolean> = mutableStateOf(false),
    onConfirm: () -> Unit = {}
) {
    // Initialize depositChoice with current autoDeposit only once, then allow user changes
    if (!hasInitialized.value) {
        // If selectedFrequency is null, depositChoice keeps its incoming value, such as the
        // default WeeklyDeposit(5.0).
        selectedFrequency.value?.let { existingAutoDeposit ->
            depositChoice.value = existingAutoDeposit
        }
        // This flag is set during composition and belongs to the caller, so later recompositions
        // skip the seeding and the user's edits to depositChoice are not overwritten.
        hasInitialized.value = true
    }
    CardBaseScreen {
        MaterialTheme(
            colors = AppColors.colorScheme,
            typography = AppTypography.materialTypography
        ) {
            Column(
                modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // TopNavBar takes both the back icon and the menu icon, and each one calls onBack.
                TopNavBar(
                    12.dp,
                    12.dp,
                    startNav = NavType.Icon.Back,
                    startAction = onBack,
                    endNav = NavType.Icon.Menu,
                    endAction = onBack
                )
                // Title
                Text(
                    text = stringResource(R.string.invest_funds),
                    style = AppTypography.TextStyles.headline,
                    color = AppColors.darkSurface,
                    modifier = Modifier.padding(horizontal = 24.dp)
                )
                // Amount Input
                DepositInput(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 16.dp),
                    choice = depositChoice,
                    hint = amountText,
                    suppressCallback = isLoading,
                    onAmountEntered = onConfirm
                )
                // The note appears only when an existing weekly deposit is known and the current
                // choice is still a WeeklyDeposit, so switching to another DepositChoice hides it.
                if (selectedFrequency.value != null &&
                    depositChoice.value is DepositChoice.WeeklyDeposit
                ) {
                    // selectedFrequency.value is read through State and cannot be smart-cast, so a
                    // safe call is used with an empty-string fallback.
                    val frequencyText = selectedFrequency.value?.formattedAmount() ?: ""
                    Text(
                        text = stringResource(
                            R.string.deposit_funds_current_auto_deposit_blurb,
                            frequencyText
                        ),
                        style = SecondaryTextStyles.subtitle,
                        color = AppColors.slate,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp),
                        textAlign = TextAlign.Center
                    )
                }
                // Spacer to push elements to bottom
                Spacer(modifier = Modifier.weight(1f))
                // Legal Blurbs
                if (depositChoice.value is DepositChoice.WeeklyDeposit) {
                    // This weekly legal note depends only on the current choice, so it shows even
                    // when selectedFrequency is null.
                    Text(
                        text = stringResource(R.string.deposit_initiated_weekly_on_business_day_initiated),
                        style = SecondaryTextStyles.subtitle,
                        color = AppColors.slate,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp)
                            .padding(bottom = 16.dp),
                        textAlign = TextAlign.Center
                    )
                }
                // Confirm Button
                val enabled = (depositChoice.value.amount ?: 0.0) > 0.0 && !isLoading.value
                // The enabled flag treats a null amount as 0.0. With an amount of null or 0.0 the
                // button is disabled, and with 5.0 it is enabled unless isLoading is true.
                ATMButton(
                    onClick = onConfirm,
                    enabled = enabled
                ) {
                    Text(text = stringResource(R.string.confirm))
                }
                // This fixed gap keeps the button away from the navigation bar inset applied to
                // the Column.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
