/*
 * Renders a paged onboarding tour on a full-screen yellow background: a horizontal pager of tour
 * pages, a dot indicator and two buttons whose labels come from the page the pager currently
 * shows. The pager state is the single source for the current page. The page content reports page
 * changes through onPageChanged. The primary button either calls onContinue and animates to the
 * next page when its label is "Continue", or calls onSignUp. The outlined button calls onLogin.
 * Each callback receives the current page index.
 */
package landing.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.onboarding.OnboardingTourPage
import app.onboarding.OnboardingTourPageState
import app.theme.AppColors
import app.theme.SecondaryTextStyles
import app.ui.atom.ATMButton
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

/**
 * Every parameter has a default, so with no pages only the spacers and two blank-labelled buttons
 * render.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun OnboardingTourScreen(
    pages: List<OnboardingTourPageState> = emptyList(),
    onPageChanged: (pageIndex: Int) -> Unit = {},
    onContinue: (pageIndex: Int) -> Unit = {},
    onSignUp: (pageIndex: Int) -> Unit = {},
    onLogin: (pageIndex: Int) -> Unit = {}
) {
    val scope = rememberCoroutineScope()
    // Shared by the pager, the indicator and both buttons, so all of them agree on which page is
    // current.
    val pagerState = rememberPagerState()
    // Last page index already reported; -1 means none yet, so the first composition of the pager
    // reports page 0 as a change.
    var currentPage by remember { mutableStateOf(-1) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.instance.highlightYellow),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.navigationBarsPadding()
        ) {

            // Scrollable content
            if (pages.isNotEmpty()) {
                // The page lambda runs for each page the pager composes, not only the visible one,
                // so the change check compares the remembered index with pagerState.currentPage
                // rather than with the page parameter.
                HorizontalPager(
                    count = pages.size,
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .weight(1f),
                    state = pagerState
                ) { page ->
                    OnboardingTourPage(pages[page])

                    // Notify only when the current page actually changes
                    if (currentPage != pagerState.currentPage) {
                        onPageChanged(pagerState.currentPage)
                        // Storing the reported index stops later recompositions from sending the
                        // same page again.
                        currentPage = pagerState.currentPage
                    }
                }
            }

            //Show only when page count is greater than 1
            if (pages.size > 1) {
                // The dots follow pagerState, so they also move during the animated scroll started
                // by the primary button.
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(16.dp),
                    activeColor = AppColors.ColorSnapshot.instance.slateDeep,
                    inactiveColor = AppColors.ColorSnapshot.instance.mistGray,
                    indicatorWidth = 8.dp,
                    indicatorHeight = 8.dp,
                    spacing = 8.dp,
                    indicatorShape = CircleShape
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Both buttons read pages by the pager's current page; with no pages the labels are
            // left blank.
            ATMButton(
                onClick = {
                    if (pages.getOrNull(pagerState.currentPage)?.signUpCtaText == "Continue") {
                        // For example, on page 0 of 3 with the label "Continue", onContinue(0)
                        // fires and the pager then animates to page 1; any other label, including
                        // an empty one, goes to onSignUp instead.
                        onContinue(pagerState.currentPage)
                        // animateScrollToPage suspends, so it runs in the composition-bound scope,
                        // which is cancelled when this screen leaves composition.
                        scope.launch {
                            pagerState.animateScrollToPage(
                                pagerState.currentPage + 1
                            )
                        }
                    } else {
                        onSignUp(pagerState.currentPage)
                    }
                }
            ) {
                Text(
                    text = pages.getOrNull(pagerState.currentPage)?.signUpCtaText.orEmpty(),
                    color = AppColors.instance.unsetTint2,
                    style = SecondaryTextStyles.instance.hint
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Login is offered on every page, uses the outlined style and carries a test tag for
            // UI tests.
            ATMButton(
                onClick = {
                    onLogin(pagerState.currentPage)
                },
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .testTag("btn_login"),
                outlined = true
            ) {
                Text(
                    text = pages.getOrNull(pagerState.currentPage)?.logInCtaText.orEmpty(),
                    color = AppColors.instance.secondaryText,
                    style = SecondaryTextStyles.instance.hint
                )
            }
        }
    }
}
