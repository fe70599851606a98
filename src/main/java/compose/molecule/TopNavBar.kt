/*
 * Lays out an optional navigation control at each end of a row, with a weighted spacer pushing the
 * end control to the far edge. Each side is drawn only when both its NavType and its click action
 * are non-null.
 */
package compose.molecule

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.atom.NavType
import app.ui.atom.TopNav

@Composable
fun TopNavBar(
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp,
    startNav: NavType? = null,
    startAction: (() -> Unit)? = null,
    endNav: NavType? = null,
    endAction: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier.padding(start = startPadding, end = endPadding)
    ) {
        // A nav type without an action, or an action without a nav type, draws nothing on that
        // side.
        startNav?.let { nav -> startAction?.let {
            TopNav(navType = nav, onClick = it) } }
        // Takes all leftover width, so the end control stays at the far edge even when no start
        // control is shown.
        Spacer(modifier = Modifier.weight(1f))
        endNav?.let { nav -> endAction?.let {
            TopNav(navType = nav, onClick = it) } }
    }
}
