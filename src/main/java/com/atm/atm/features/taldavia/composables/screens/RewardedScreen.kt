/*
 * Renders a full-screen reward announcement from a BrazeRewardCommContentModel: a top bar with a
 * search icon, a centered title, an animated dollar amount and a description, and a footer text at
 * the bottom. The content model supplies every text and the reward amount, and onClick is used
 * only as the top bar's end action. The amount is drawn by a TickerView hosted in Compose through
 * AndroidView, which rolls the digits instead of swapping the text.
 */
package com.atm.atm.features.taldavia.composables.screens

import android.graphics.Color
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import com.atm.atm.prod.R
import app.ui.util.dpToPx
import com.robinhood.ticker.TickerView
import app.ticker.TickerCharacterLists
import app.common.PhoneNumberFormatter
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import app.theme.TextStyleCatalog
import app.theme.TitleBodyTypography
import app.ui.atom.NavType
import compose.molecule.TopNavBar
import compose.template.FullScreenTemplate

@Composable
fun RewardedScreen(
    contentModel : BrazeRewardCommContentModel,
    onClick : () -> Unit = {}
) {
    FullScreenTemplate(
        backgroundColor = AppColors.primaryText
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
        ) {
            // The fixed 16dp gap sits below the system bar inset that systemBarsPadding already
            // applied.
            Spacer(modifier = Modifier.size(16.dp))
            TopNavBar(
                startPadding = 12.dp,
                endPadding = 12.dp,
                null,
                null,
                endNav = NavType.Icon.Search,
                endAction = onClick
            )

            // This spacer and the one below the inner column share the leftover height equally.
            // That keeps the title, amount and description vertically centered between the nav bar
            // and the footer.
            Spacer(modifier = Modifier.weight(1f))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = contentModel.title,
                    style = HeadlineTitleLabelTypography(AppColors.unsetTint2).headlineSmall
                )
                // The factory runs once to build and style the TickerView. The update block runs
                // after it and again on recompositions that read a changed rewardAmount. Because
                // the factory first sets $0 with animation, the first update rolls the ticker from
                // zero up to the real amount, after the 500 animationDelay.
                AndroidView(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(66.dp),
                    factory = { context ->
                        TickerView(context).apply {
                            setCharacterLists(TickerCharacterLists.characterLists())
                            // TickerView takes its text size in pixels, so 56dp is converted using
                            // the view's resources.
                            textSize = 56f.dpToPx(resources).toFloat()
                            setTextColor(Color.WHITE)
                            animationDelay = 500
                            typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
                            setText(PhoneNumberFormatter.format(0.0, prependDollar = true), true)
                        }
                    },
                    update = { tickerView ->
                        tickerView.setText(
                            PhoneNumberFormatter
                                .format(contentModel.rewardAmount, prependDollar = true),
                            true
                        )
                    }
                )
                Text(
                    text = contentModel.description,
                    style = TextStyleCatalog(AppColors.unsetTint2).bodyMedium,
                    modifier = Modifier.padding(top = 16.dp)
                )

            }

            // This spacer balances the weighted one above the inner column.
            Spacer(
                modifier = Modifier.weight(1f)
            )
            // The footer fills the width with 24dp side insets so that centered text wraps evenly
            // on both sides.
            Text(
                text = contentModel.footerCopy,
                style = TitleBodyTypography(AppColors.unsetTint2).titleLarge,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 24.dp, end = 24.dp)
            )
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}
