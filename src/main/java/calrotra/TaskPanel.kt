/*
 * Draws a task as a fixed-height rounded card. The background depends on whether the task is done,
 * and the card is clickable with a ripple only while the task is not done. Inside, a column shows
 * the task name over a row that holds a progress bar and a completed/total count.
 */
@file:Suppress("DEPRECATION_ERROR")

package calrotra

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import app.theme.LabelTypography
import app.ui.atom.ProgressBar
import app.calrotra.CalroTraTask

@Composable
fun TaskPanel(
    modifier: Modifier = Modifier,
    accountTask: CalroTraTask,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The fixed 64dp height does not grow with content, so the one-line name and the single row
    // are sized to fit inside it.
    Surface(
        modifier =
            modifier
                .height(64.dp)
                .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = if (accountTask.isDone) AppColors.unsetTint6 else AppColors.peachSoft,
        elevation = 10.dp,
    ) {
        // Clipping comes before clickable, so the ripple is drawn within the rounded 8dp corners
        // rather than as a square.
        Column(
            modifier =
                Modifier
                    .clip(
                        RoundedCornerShape(8.dp),
                    ).run {
                        // Done tasks get only the padding: no click handler, ripple or test tag,
                        // so onClick never fires for them. The padding values match in both
                        // branches, so the layout does not shift when a task becomes done.
                        if (accountTask.isDone.not()) {
                            this@run
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication =
                                        rememberRipple(
                                            bounded = true,
                                        ),
                                    onClick = onClick,
                                )
                                .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 8.dp)
                                .testTag("btn_account_task" + accountTask.name)
                        } else {
                            this@run
                                .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 8.dp)
                        }
                    },

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = accountTask.name,
                Modifier.padding(
                    bottom = 4.dp,
                ),
                maxLines = 1,
                style = HeadlineTitleLabelTypography(AppColors.deepGreen).labelLarge,
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the bar fill the row width left over after the count text. The
                // enabled flag only controls the bar's visibility, not whether the card can be
                // clicked.
                ProgressBar(
                    modifier =
                        Modifier.weight(1f),
                    progress = accountTask.progress,
                    visible = enabled,
                )
                // For example, completed 12 of total 10 shows "10/10", while completed 3 of total
                // 10 shows "3/10".
                Text(
                    // The completed count shown never exceeds the total
                    text = if (accountTask.completed > accountTask.total) "${accountTask.total}/${accountTask.total}" else "${accountTask.completed}/${accountTask.total}",
                    modifier =
                        Modifier.padding(
                            start = 8.dp,
                        ),
                    style = LabelTypography(AppColors.mutedBlueGray).labelLarge,
                )
            }
        }
    }
}
