package app.ui.dimens

import androidx.compose.ui.unit.dp

/**
 * Single shared holder of default sizes.
 */
object Dimens {
    /**
     * Both sizes are computed once, when the class is first loaded.
     */
    val defaultHeight = 80.dp
    val defaultWidth = 56.dp
}
