/*
 * Renders a full-screen wait-list page: a scrolling list holding a top menu icon and the intro
 * content, with a button column pinned to the bottom of a Box and drawn over the list. The pinned
 * column writes its measured height into local state, and the list's last spacer reads it so the
 * final item can scroll clear of the buttons. The content state picks both the main button's label
 * and its callback. A pull-refresh indicator follows the loading flag only, since its refresh
 * callback does nothing.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.cashadvance.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.atm.atm.prod.R
import app.theme.AppColors
import app.theme.SecondaryTextStyles
import app.theme.TitleBodyTypography
import app.ui.atom.ATMButton
import app.ui.atom.NavType
import app.ui.atom.TopNav
import compose.template.FullScreenTemplate
import app.data.ContentState

/**
 * Takes State holders rather than plain values, and reads their values here, so a change to either
 * holder recomposes this screen. With the defaults, loading is false and the content is Empty.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CashAdvanceWaitListScreen(
    isLoading: State<Boolean> = mutableStateOf(false),
    contentState: State<ContentState> = mutableStateOf(ContentState.Empty),
    onBackClick: () -> Unit = {},
    qualify: () -> Unit = {},
    joinWaitList: () -> Unit = {},
    onTermsClick: () -> Unit = {},
) {
    // Refreshing is tied to isLoading, so the spinner appears and hides only as the caller flips
    // that flag; 75dp is where the indicator rests while it is showing.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isLoading.value,
        onRefresh = {},
        refreshingOffset = 75.dp
    )
    val density = LocalDensity.current
    // Starts at 0dp, so on the first frame the trailing spacer is only 24dp tall. Once the pinned
    // column is measured, this value is set and the list recomposes with the full gap.
    var bottomBarHeight by remember { mutableStateOf(0.dp) }
    FullScreenTemplate(
        backgroundColor = AppColors.highlightYellow
    ){
        Box (modifier = Modifier.fillMaxSize().systemBarsPadding()) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp),
                contentPadding = PaddingValues(top = 8.dp, bottom = 0.dp),
            ) {

                item {
                    Row(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // The weighted spacer takes all free width, which pushes the menu icon to
                        // the row's end. Clicking that icon calls onBackClick.
                        Spacer(Modifier.weight(1f))
                        TopNav(
                            navType = NavType.Icon.Menu,
                            alignment = Alignment.CenterEnd,
                            onClick = onBackClick,
                        )
                    }
                }

                item {
                    CashAdvanceWaitListIntro()
                }

                // The list has no bottom content padding, and the pinned buttons are drawn after
                // it, on top. This spacer, 24dp plus the measured button column height, is the
                // list's only trailing gap.
                item { Spacer(modifier = Modifier.padding(bottom = 24.dp + bottomBarHeight)) }
            }

            // Bottom CTA pinned
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.BottomCenter)
                    .onSizeChanged { bottomBarHeight = with(density) { it.height.toDp() } },
                verticalArrangement = Arrangement.Top,
            ) {
                // Example: with contentState Empty, the button calls qualify and shows
                // get_pre_qualified. With any non-Empty state, it calls joinWaitList and shows
                // join_the_waitlist. The label and the callback test the same value, so they
                // always match.
                ATMButton(
                    onClick = if (contentState.value == ContentState.Empty) {
                        qualify
                    } else {
                        joinWaitList
                    }
                ) {
                    Text(
                        text = if (contentState.value == ContentState.Empty)
                            stringResource(R.string.get_pre_qualified)
                        else
                            stringResource(R.string.join_the_waitlist),
                        color = AppColors.white,
                        style = SecondaryTextStyles.hint
                    )
                }

                Spacer(modifier = Modifier.size(16.dp))

                // The click target and its bounded ripple cover the text's wrapped width and a
                // fixed 32dp height. That height is part of the measured column and so counts
                // toward bottomBarHeight.
                Text(
                    text = stringResource(R.string.terms_and_conditions),
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(32.dp)
                        .align(Alignment.CenterHorizontally)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = rememberRipple(bounded = true),
                            onClick = onTermsClick
                        ),
                    textAlign = TextAlign.Center,
                    style = TitleBodyTypography(
                        AppColors.secondaryText
                    ).bodySmall
                )
                Spacer(modifier = Modifier.size(16.dp))
            }
        }
        // Placed after the Box, so it draws above both the list and the buttons. Its align call
        // takes a two-dimensional Alignment, so FullScreenTemplate's content lambda must supply a
        // box scope.
        PullRefreshIndicator(
            refreshing = isLoading.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = AppColors.pullRefreshBackground,
            contentColor = AppColors.pullRefreshContent,
        )

    }
}
