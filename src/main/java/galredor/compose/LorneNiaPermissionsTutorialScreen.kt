/*
 * Renders a paged permissions tutorial whose page list and pending navigation command arrive
 * through caller-owned MutableState objects. Nothing inside the template is drawn until the page
 * list is non-empty. After that, a row of step pills, a top bar, a horizontal pager and a
 * call-to-action button follow from top to bottom. Page changes come from the pending command: a
 * coroutine turns it into a page offset, clears it, and then either animates the pager or calls
 * onPrevious or onNext when the target falls outside the list. The pager's current page drives the
 * pills, the tracked analytic value, and the button's text and action.
 */
package galredor.compose

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.SecondaryTextStyles
import app.ui.atom.ATMButton
import app.ui.atom.NavType
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import compose.molecule.TopNavBar
import compose.template.FullScreenTemplate
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import lornenia.LorneNiaPermissionsTutorialPage
import lornenia.LorneNiaPermissionsTutorialPageState
import lornenia.ui.PillStepIndicator

@OptIn(ExperimentalPagerApi::class)
@Composable
fun LorneNiaPermissionsTutorialScreen(
    pages: MutableState<List<LorneNiaPermissionsTutorialPageState>> = mutableStateOf(emptyList()),
    pending: MutableState<UiState?> = mutableStateOf(null),
    trackPage: (String) -> Unit = {},
    onNext: () -> Unit = {},
    onBack: () -> Unit = {},
    onPrevious: () -> Unit = {},
) {
    // The navigation coroutine is launched in this composition-bound scope, not in the
    // LaunchedEffect's own scope.
    val coroutineScope = rememberCoroutineScope()
    val pagerState = rememberPagerState()

    FullScreenTemplate(modifier = Modifier.padding(top = 4.dp).imePadding()) {
        // Reading .value here makes the template content recompose whenever the caller replaces
        // the page list.
        val pages = pages.value
        if (pages.isNotEmpty()) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (pending.value != null) {
                    // The effect key is constant, so one effect runs each time this branch enters
                    // composition. Because the coroutine sets pending to null, the branch leaves
                    // composition, and a later non-null value starts a fresh effect.
                    LaunchedEffect(key1 = "Delayed Run") {
                        /// We launch coroutine ///
                        async(coroutineContext) {
                            coroutineScope.launch {
                                // Yields and then polls every 250 ms until the pager reports at
                                // least one page, so the offset below is taken from a pager that
                                // has pages.
                                while (pages.isEmpty() || pagerState.pageCount == 0) {
                                    yield()
                                    delay(250)
                                }
                                val pendingValue = pending.value
                                // Clearing the command before navigating means each pending value
                                // is acted on once.
                                pending.value = null
                                // Example with three pages, starting on page 2: Active gives 3,
                                // which is past the last index, so onNext runs. Idle on page 0
                                // gives -1, so onPrevious runs. Any other value, null included,
                                // keeps the current page.
                                val nextPage = pagerState.currentPage + when (pendingValue) {
                                    is UiState.Active -> 1
                                    UiState.Idle -> -1
                                    else -> 0
                                }
                                if (nextPage < 0) {
                                    onPrevious()
                                } else if (nextPage >= pages.size) {
                                    onNext()
                                } else {
                                    pagerState.animateScrollToPage(
                                        nextPage
                                    )
                                }
                            }
                        }.await()
                    }
                }
                Spacer(Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .wrapContentWidth()
                        .padding(
                            start = 24.dp,
                            end = 20.dp
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    pages.forEach {
                        key(it) {
                            // A pill is lit for every page up to and including the current one, so
                            // on page 1 the first two pills are active.
                            PillStepIndicator(
                                modifier = Modifier.weight(1f).padding(end = 4.dp),
                                isActive = pages.indexOf(it) <= pagerState.currentPage
                            )
                        }
                    }
                }
                // The end menu icon calls onPrevious, the same callback used when the pending
                // command steps before the first page.
                TopNavBar(
                    12.dp,
                    12.dp,
                    startNav = NavType.Icon.Back,
                    startAction = onBack,
                    endNav = NavType.Icon.Menu,
                    endAction = onPrevious
                )
                if (pages.isNotEmpty()) {
                    HorizontalPager(
                        count = pages.size,
                        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                        state = pagerState,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Drag gestures on the page content are consumed and ignored
                        Box(modifier = Modifier.pointerInput(Unit) {
                            detectDragGestures { _, _ -> }
                        }) {
                            // Each pager slot renders the page state at its own index in the list.
                            LorneNiaPermissionsTutorialPage(pages[it])
                        }
                    }
                }
                // Takes the leftover column height, which pushes the button to the bottom.
                Spacer(Modifier.weight(1f))
                if (pages.isNotEmpty()) {
                    // This runs during composition, so it fires on every recomposition of this
                    // block with the current page's analytic value, not only when the page
                    // changes.
                    trackPage(pages[pagerState.currentPage].analyticToTrack)
                    // The lambda reads currentPage at tap time, so it invokes the onCta of
                    // whichever page is showing when the button is pressed.
                    ATMButton(
                        onClick = { pages[pagerState.currentPage].onCta.invoke() },
                        modifier = Modifier.testTag("btn_galredor_permissions_tutorial")
                    ) {
                        Text(
                            pages[pagerState.currentPage].ctaText,
                            color = AppColors.instance.white,
                            style = SecondaryTextStyles.instance.hint
                        )
                    }
                }
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
