/*
 * Renders a full-screen primer on a yellow background: a back button, a headline and a markdown
 * body, all stacked inside one lazy-list item. Text comes from string resources, and tapping back
 * simply forwards to the caller's dismiss handler.
 */
package app.invest.holdings

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.atom.MarkdownText
import app.ui.atom.NavType
import app.ui.atom.TopNav
import com.atm.atm.prod.R
import compose.template.FullScreenTemplate

/**
 * onDismiss defaults to an empty lambda, so a caller that omits it gets a back button that does
 * nothing.
 */
@Composable
fun InvestIntroTourInvestPrimerScreen(onDismiss: () -> Unit = {}) {
    FullScreenTemplate(
        modifier = Modifier
            .background(AppColors.highlightYellow)
    ) {
        // A single item holds the whole Column, so the content scrolls as one block when the text
        // is taller than the screen.
        LazyColumn(modifier = Modifier) {
            item {
                // statusBarsPadding keeps the top spacer and the back button clear of the system
                // status bar, and CenterHorizontally centres any child narrower than the full
                // width.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize()
                        .statusBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // The back icon is aligned to the start edge and passes taps straight to
                    // onDismiss.
                    TopNav(
                        modifier = Modifier
                            .padding(start = 12.dp),
                        NavType.Icon.Back,
                        Alignment.CenterStart,
                        onClick = onDismiss
                    )
                    // The headline and the blurb share 24dp horizontal padding so that their left
                    // and right edges line up.
                    Text(
                        text = stringResource(id = R.string.invest_primer_header),
                        style = AppTypography.TextStyles.headline,
                        modifier = Modifier
                            .padding(
                                start = 24.dp,
                                end = 24.dp
                            )
                    )
                    Spacer(modifier = Modifier.height(28.dp))
                    // MarkdownText takes view-system resource IDs and a Gravity flag rather than
                    // Compose styles.
                    MarkdownText(Modifier.padding(start = 24.dp, end = 24.dp), R.style.Body1, R.color.transparent, stringResource(id = R.string.invest_primer_blurb), gravity = Gravity.START)
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}
