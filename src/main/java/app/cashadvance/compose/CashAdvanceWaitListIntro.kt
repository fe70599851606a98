/*
 * Lays out the head of the waitlist screen as a column: a headline title, a fixed 20 dp gap, then
 * a larger body blurb. Both texts are read from string resources.
 */
package app.cashadvance.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import app.theme.HeadlineTitleLabelTypography
import app.theme.TitleBodyTypography
import com.atm.atm.prod.R

/** The waitlist screen's head: what a cash advance is and that the waitlist comes first. */
@Composable
fun CashAdvanceWaitListIntro() {
    Column {
        Text(text = stringResource(R.string.cash_advance_waitlist_title), style = HeadlineTitleLabelTypography().headlineSmall)
        // This spacer sets the only gap between the two texts, since the column adds no spacing of
        // its own.
        Spacer(modifier = Modifier.size(20.dp))
        Text(text = stringResource(R.string.cash_advance_waitlist_blurb), style = TitleBodyTypography().titleLarge)
    }
}
