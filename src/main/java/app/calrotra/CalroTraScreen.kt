/*
 * Shows a full-screen task list with a back control and pull-to-refresh, drawing a header, a blurb
 * and one panel per task from the model held in a MutableState. The caller owns both states: while
 * the model is null only the back navigation is drawn, and isLoading drives both the refresh state
 * and the indicator. A pull calls onContinue, a back tap calls onBack, and a task tap calls
 * onTaskClick with that task.
 */
package app.calrotra

import calrotra.TaskPanel
import quadenor.CalroTraContentModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import app.theme.TitleBodyTypography
import app.ui.atom.NavType
import app.ui.atom.TopNav
import compose.template.FullScreenTemplate

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CalroTraScreen(
    model: MutableState<CalroTraContentModel?> = mutableStateOf(null),
    isLoading: MutableState<Boolean> = mutableStateOf(false),
    onTaskClick: (CalroTraTask) -> Unit = {},
    onBack: () -> Unit = {},
    onContinue: () -> Unit = {}
) {
    // Refreshing follows isLoading, so the caller must set it to true when onContinue runs and
    // back to false when done, or the spinner never hides; 75.dp is where the indicator rests
    // while refreshing.
    val dropkickState = rememberPullRefreshState(isLoading.value, onContinue, refreshingOffset = 75.dp)
    FullScreenTemplate(
        backgroundColor = AppColors.background
    ) {
        // The pullRefresh modifier sits on the scrolling list so it receives the list's
        // overscroll; all content lives in one item, so it scrolls as a single block.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().pullRefresh(dropkickState)
        ) {

            item {
                Column(modifier = Modifier.statusBarsPadding().padding(start = 24.dp, end = 24.dp)) {
                    Spacer(modifier = Modifier.height(16.dp))

                    TopNav(
                        navType = NavType.Icon.Back,
                        alignment = Alignment.CenterStart,
                        onClick = onBack
                    )

                    // With a null model nothing below the back navigation is drawn, including the
                    // trailing spacer.
                    model.value?.let { data ->
                        val typographyThemeColor = AppColors.secondaryText

                        Text(
                            text = data.headerCopy,
                            modifier = Modifier.padding(bottom = 20.dp),
                            style = HeadlineTitleLabelTypography(
                                textColor = typographyThemeColor
                            ).headlineSmall
                        )
                        Text(
                            text = data.blurbCopy,
                            modifier = Modifier.padding(bottom = 4.dp),
                            style = TitleBodyTypography(
                                textColor = typographyThemeColor
                            ).bodyLarge
                        )

                        // Panels follow taskList order, each 16.dp below the element before it; an
                        // empty list leaves just the header and blurb.
                        data.taskList.forEach {
                            val task = it
                            TaskPanel(
                                modifier = Modifier.padding(top = 16.dp),
                                accountTask = task,
                                true
                            ) {
                                // The captured task belongs to this panel, so a tap reports which
                                // task was chosen.
                                onTaskClick(task)
                            }
                        }

                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }

        // Declared after the list so it draws on top of it, centered at the top of the template's
        // content.
        PullRefreshIndicator(
            isLoading.value,
            dropkickState,
            Modifier.align(Alignment.TopCenter),
            backgroundColor = AppColors.deepGreen,
            contentColor = AppColors.mutedBlueGray
        )
    }
}
