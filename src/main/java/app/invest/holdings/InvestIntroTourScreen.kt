/*
 * Shows an introductory tour as a horizontal pager of page models, with a dot indicator and one
 * action button whose label and click handler come from the page currently shown. The caller
 * drives navigation through two shared boolean states: setting delayedRun to true advances one
 * page, and setting stepBack to true goes back one page or calls onFinished on the first page.
 * Each flag is reset to false as soon as it is handled, so the caller can set it again to repeat
 * the step. Nothing is drawn inside the template while pages is null or empty.
 */
package app.invest.holdings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppColors.ColorSnapshot
import app.theme.AppTypography
import app.ui.atom.ATMButton
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import compose.template.FullScreenTemplate
import invest.intro.InvestIntroTourPage
import invest.intro.InvestIntroTourPageContentModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * With the default arguments, pages holds null, so a preview shows only the yellow full-screen
 * background.
 */
@OptIn(ExperimentalPagerApi::class)
@Preview
@Composable
fun InvestIntroTourScreen(
    pages: MutableState<List<InvestIntroTourPageContentModel>?> = mutableStateOf(null),
    delayedRun: MutableState<Boolean?> = mutableStateOf(null),
    stepBack: MutableState<Boolean?> = mutableStateOf(null),
    onFinished: () -> Unit = { }
) {
    val scope = rememberCoroutineScope()

    // This one pager state is shared by both navigation effects, the pager, the indicator and the
    // button, so they all agree on the current page.
    val pagerState = rememberPagerState()

    if(delayedRun.value == true){
        LaunchedEffect("Delayed Run") {
            val deferred = async(coroutineContext) {
                // The scroll runs in the remembered scope rather than the effect's own coroutine.
                // Resetting the flag recomposes with the if branch false, which removes the
                // LaunchedEffect and cancels its coroutine, but that does not cancel this scroll.
                scope.launch {

                    delayedRun.value = false

                    // For example, currentPage 0 scrolls to page 1.
                    pagerState.scrollToPage(pagerState.currentPage + 1)
                }
            }
            deferred.await()
        }
    }

    if(stepBack.value == true){
        LaunchedEffect("Delayed Run") {
            val deferred = async(coroutineContext) {
                scope.launch {

                    stepBack.value = false

                    // Stepping back from the first page ends the tour
                    if(pagerState.currentPage - 1 == -1){
                        onFinished()
                    } else {
                        pagerState.scrollToPage(pagerState.currentPage - 1)
                    }
                }
            }
            deferred.await()
        }
    }

    FullScreenTemplate(modifier = Modifier.background(AppColors.instance.highlightYellow)) {

        // Reading pages.value here recomposes the template whenever the caller replaces the list.
        val pages = pages.value

        pages?.let { pages ->
            if(pages.isNotEmpty()){
                Column(modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.Top) {

                    HorizontalPager(
                        count = pages.size,
                        modifier = Modifier.weight(1f),
                        state = pagerState
                    ) { page ->

                        val pageViewData = pages[page]

                        // The callback receives pagerState.currentPage, not this composed page
                        // index. When onNewToInvestingClick is null, a click does nothing.
                        InvestIntroTourPage(pageViewData, onClick = {
                            pages[pagerState.currentPage].onNewToInvestingClick?.invoke(pagerState.currentPage)
                        })
                    }

                    // Draws one 8dp circle per page, 16dp apart, with the active dot taken from
                    // the shared pager state.
                    HorizontalPagerIndicator(
                        pagerState = pagerState,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(16.dp),
                        activeColor = ColorSnapshot.instance.slateDeep,
                        inactiveColor = ColorSnapshot.instance.mistGray,
                        indicatorWidth = 8.dp,
                        indicatorHeight = 8.dp,
                        spacing = 16.dp,
                        indicatorShape = CircleShape
                    )

                    Spacer(modifier = Modifier.height(14.dp))

                    // The click goes to the current page's onClick, together with that page's
                    // index.
                    ATMButton(
                        onClick = {
                            pages[pagerState.currentPage].onClick(pagerState.currentPage)
                        },
                        enabled = true,
                        modifier = Modifier.fillMaxWidth(),
                        isLoading = false
                    ) {

                        // The label is re-read from the current page, so it changes as the pager
                        // settles on another page.
                        Text(
                            text = pages[pagerState.currentPage].buttonCtaCopy,
                            color = AppColors.instance.white,
                            style = AppTypography.TextStyles.ButtonStyle.instance.buttonText
                        )

                    }
                }
            }
        }

    }

}
