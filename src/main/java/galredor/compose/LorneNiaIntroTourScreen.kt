/*
 * Shows an intro tour as a horizontal pager of caller-supplied pages, with a top bar, a dot
 * indicator and a call-to-action button whose label comes from the current page. When the page
 * list is non-empty and uiState holds a value, a launched effect starts the AutoScrollLauncher,
 * AutoScrollDeferred and AutoScrollLoop chain, which performs one page step and then clears
 * uiState. The button does not scroll the pager itself; it only reports the next index through
 * onIndexChanged. Analytics for the visible page are sent from composition through onPageChanged.
 */
package galredor.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppColors.ColorSnapshot
import app.theme.SecondaryTextStyles
import app.ui.atom.ATMButton
import app.ui.atom.NavType
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import compose.molecule.TopNavBar
import compose.template.FullScreenTemplate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import lornenia.LorneNiaIntroTourPage
import lornenia.LorneNiaIntroTourPageState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun LorneNiaIntroTourScreen(
    pages: MutableState<List<LorneNiaIntroTourPageState>> = mutableStateOf(emptyList()),
    uiState: MutableState<UiState?> = mutableStateOf(null),
    onPageChanged: (analyticsTitle: String, analyticProperties: Map<String, String>) -> Unit = { _, _ -> },
    onNavigateToPermissionsTour: () -> Unit,
    onIndexChanged: (index: Int) -> Unit = {},
    onBack: () -> Unit = {},
) {
    // This scope is tied to this composition, and the auto-scroll job is launched in it, so that
    // job is cancelled when the screen leaves composition rather than when the effect below ends.
    val coroutineScope = rememberCoroutineScope()
    val pagerState = rememberPagerState(0)

    FullScreenTemplate(
        modifier = Modifier.systemBarsPadding(),
        backgroundColor = AppColors.instance.highlightYellow
    ) {
        Column {
            TopNavBar(
                0.dp,
                12.dp,
                null,
                null,
                endNav = NavType.Icon.Menu,
                endAction = onBack
            )

            // The list is read once, so the pager count, the indicator and every page lookup below
            // use the same snapshot within one composition.
            val currentPages = pages.value
            if (currentPages.isNotEmpty()) {

                // Reading uiState here makes this screen recompose when it changes. Because the
                // loop sets it back to null, the effect drops out of composition after each step,
                // and each later non-null value starts a fresh run.
                if (uiState.value != null) {
                    // The key is a constant, so while the effect stays in composition it does not
                    // restart on recomposition.
                    LaunchedEffect("Delayed Run") {
                        AutoScrollLauncher(
                            scope = coroutineScope,
                            pages = currentPages,
                            pagerState = pagerState,
                            uiState = uiState,
                            onBack = onBack,
                            onNavigateToPermissionsTour = onNavigateToPermissionsTour
                        )
                    }
                }

                // weight(1f) gives the pager whatever height the bar, indicator, spacers and
                // button leave in the column.
                HorizontalPager(
                    modifier = Modifier.weight(1f),
                    state = pagerState,
                    count = currentPages.size
                ) { page: Int ->
                    LorneNiaIntroTourPage(currentPages[page])
                }

                HorizontalPagerIndicator(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(16.dp),
                    pagerState = pagerState,
                    activeColor = ColorSnapshot.instance.slateDeep,
                    inactiveColor = ColorSnapshot.instance.mistGray,
                    indicatorWidth = 8.dp,
                    indicatorHeight = 8.dp,
                    spacing = 8.dp,
                    indicatorShape = CircleShape,
                )

                Spacer(modifier = Modifier.height(14.dp))

                // This runs on every recomposition of this block, not only when the page changes,
                // so it can report the same page more than once. Page numbers are 1-based: index 0
                // is reported as "1".
                onPageChanged(
                    currentPages[pagerState.currentPage].analyticToTrack,
                    mapOf("page" to "${pagerState.currentPage + 1}")
                )

                // The reported index can equal pages.size on the last page. For example, with 3
                // pages on index 2 it passes 3, and the caller must handle that value.
                ATMButton(
                    onClick = {
                        onIndexChanged(pagerState.currentPage + 1)
                    },
                    enabled = true,
                    modifier = Modifier.fillMaxWidth(),
                    isLoading = false,
                    content = {
                        Text(
                            text = currentPages[pagerState.currentPage].ctaCopy,
                            color = AppColors.instance.white,
                            style = SecondaryTextStyles.instance.hint,
                        )
                    }
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * The async block only waits for AutoScrollDeferred to return a launched Job, not for that job to
 * finish. The effect therefore completes almost at once, while the loop keeps running in the
 * composition scope.
 */
@OptIn(ExperimentalPagerApi::class)
private suspend fun CoroutineScope.AutoScrollLauncher(
    scope: CoroutineScope,
    pages: List<LorneNiaIntroTourPageState>,
    pagerState: PagerState,
    uiState: MutableState<UiState?>,
    onBack: () -> Unit,
    onNavigateToPermissionsTour: () -> Unit,
) = async(coroutineContext) {
    AutoScrollDeferred(
        scope = scope,
        pages = pages,
        pagerState = pagerState,
        uiState = uiState,
        onBack = onBack,
        onNavigateToPermissionsTour = onNavigateToPermissionsTour
    )
}.await()

@OptIn(ExperimentalPagerApi::class)
private fun AutoScrollDeferred(
    scope: CoroutineScope,
    pages: List<LorneNiaIntroTourPageState>,
    pagerState: PagerState,
    uiState: MutableState<UiState?>,
    onBack: () -> Unit,
    onNavigateToPermissionsTour: () -> Unit,
) = scope.launch {
    AutoScrollLoop(
        pages = pages,
        pagerState = pagerState,
        uiState = uiState,
        onBack = onBack,
        onNavigateToPermissionsTour = onNavigateToPermissionsTour
    )
}

// Waits until the pager has pages, then consumes the pending state and moves one page
// forward or back; stepping past either end leaves the tour instead.
@OptIn(ExperimentalPagerApi::class)
private suspend fun AutoScrollLoop(
    pages: List<LorneNiaIntroTourPageState>,
    pagerState: PagerState,
    uiState: MutableState<UiState?>,
    onBack: () -> Unit,
    onNavigateToPermissionsTour: () -> Unit,
) {
    // Polls every 250 ms until both the captured list and the pager report pages.
    while (pages.isEmpty() || pagerState.pageCount == 0) {
        yield()
        delay(250)
    }

    // The pending value is taken and cleared before acting, so each value triggers at most one
    // step.
    val newUiState = uiState.value
    uiState.value = null

    // Any other value, including null, gives a step of 0, which re-animates to the current page.
    val incrementedPageCount = when(newUiState) {
        is UiState.Active -> 1
        UiState.Idle -> -1
        else -> 0
    }

    val index = pagerState.currentPage + incrementedPageCount

    // Worked example with 3 pages: on index 2 with Active, the result is 3, so the permissions
    // tour opens. On index 0 with Idle, the result is -1, so onBack runs.
    when {
        index < 0 -> {
            onBack()
        }
        index >= pages.size -> {
            onNavigateToPermissionsTour()
        }
        else -> {
            pagerState.animateScrollToPage(index)
        }
    }
}
