/*
 * Shows a full-screen prompt to link a primary bank, with three selection boxes that must all be
 * checked before the link button enables. Each box's callback writes its own remembered flag and
 * then recomputes a derived readiness flag, which the link button reads for its enabled state. The
 * second button's state does not depend on these flags. Back, link and later actions come in as
 * callbacks that default to no-ops, so the screen performs no navigation itself.
 */
package app.cashadvance.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.prod.R
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import app.theme.TextStyleCatalog
import app.theme.TitleBodyTypography
import app.ui.atom.AppButton
import app.ui.atom.NavType
import app.ui.atom.TopNav
import compose.molecule.SelectionBox
import compose.template.FullScreenTemplate

@Composable
fun CashAdvanceLinkBankScreen(
    onBack: () -> Unit = {},
    onLinkBankClick: () -> Unit = {},
    onDoThisLaterClick: () -> Unit = {},
) {

    // These flags are remembered, so they survive recomposition but reset to false when the screen
    // leaves composition. Because they start false, the link button starts disabled.
    val isMainBankSelected = remember { mutableStateOf(false) }
    val isLinkedBankSet = remember { mutableStateOf(false) }
    val isAgreementAccepted = remember { mutableStateOf(false) }
    // This is derived state stored separately. It stays correct only because every box callback
    // calls updateFlags right after writing its own flag. A new box that skips that call would
    // leave the button reading a stale value.
    val isReadyToContinue = remember { mutableStateOf(false) }

    // Continuing is allowed only once all three boxes are checked
    fun updateFlags(){
        // Example: main bank true, linked bank true and agreement false gives false. Checking the
        // agreement box makes all three true, and that write recomposes the screen with the button
        // enabled.
        isReadyToContinue.value =
            isMainBankSelected.value
                    && isLinkedBankSet.value
                    && isAgreementAccepted.value
    }

    FullScreenTemplate(backgroundColor = AppColors.highlightYellow,) {

        Column(
            modifier = Modifier.fillMaxSize().systemBarsPadding()
        ) {

            // The weighted spacer takes all free width, pushing the nav icon to the right end of
            // the row. Tapping the icon invokes onBack.
            Row(modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(end = 12.dp)) {

                Spacer(modifier = Modifier.weight(1f))

                TopNav(navType = NavType.Icon.Menu,
                    alignment = Alignment.Center,
                    onClick = onBack)
            }

            Text(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 24.dp, end = 24.dp),
                text = stringResource(R.string.connect_your_primary_bank),
                style = HeadlineTitleLabelTypography().headlineSmall,
            )

            Spacer(modifier = Modifier.size(20.dp))

            Text(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 24.dp, end = 24.dp),
                text = stringResource(R.string.connect_the_bank_account_you_get_paid_to),
                style = TitleBodyTypography().titleLarge,
            )

            // These weights split the column height left after the fixed-size children. The image
            // gets 1/1.2 of it and each spacer gets 0.1/1.2. On short screens the image shrinks,
            // and the boxes and buttons keep their size.
            Spacer(modifier = Modifier.weight(0.1f))
            Image(
                painter = painterResource(id = R.drawable.bank),
                contentDescription = "Bank",
                modifier = Modifier.fillMaxWidth().weight(1f))
            Spacer(modifier = Modifier.weight(0.1f))

            // The boxes are placed from box_3 down to box_1, and each sets a different flag. Since
            // updateFlags combines them with AND, the order in which they are checked does not
            // change the result.
            SelectionBox (modifier = Modifier.fillMaxWidth().height(32.dp).padding(horizontal = 24.dp),
                copy = stringResource(R.string.connect_main_bank_box_3),
                copyStyle = TextStyleCatalog().captionLarge,
                onCheckedChange = { checked -> isAgreementAccepted.value = checked
                    updateFlags()
                })

            Spacer(modifier = Modifier.size(8.dp))

            SelectionBox (modifier = Modifier.fillMaxWidth().height(32.dp).padding(horizontal = 24.dp),
                copy = stringResource(R.string.connect_main_bank_box_2),
                copyStyle = TextStyleCatalog().captionLarge,
                onCheckedChange = { checked -> isLinkedBankSet.value = checked
                    updateFlags()
                })

            Spacer(modifier = Modifier.size(8.dp))

            SelectionBox (modifier = Modifier.fillMaxWidth().height(32.dp).padding(horizontal = 24.dp),
                copy = stringResource(R.string.connect_main_bank_box_1),
                copyStyle = TextStyleCatalog().captionLarge,
                onCheckedChange = { checked -> isMainBankSelected.value = checked
                    updateFlags()
                })

            Spacer(modifier = Modifier.size(40.dp))

            // Reading the state value here subscribes this call to it, so the button updates
            // whenever any flag changes.
            AppButton(
                onClick = onLinkBankClick,
                enabled = isReadyToContinue.value,
                isVisible = true) {
                Text(text = stringResource(R.string.link_bank))
            }

            Spacer(modifier = Modifier.size(8.dp))

            // No enabled argument is passed, so this button uses AppButton's default and ignores
            // the three checkbox flags.
            AppButton(
                onClick = onDoThisLaterClick,
                isVisible = true,
                isSecondary = true) {
                Text(text = stringResource(R.string.do_this_later))
            }

            Spacer(modifier = Modifier.size(16.dp))

        }
    }
}
