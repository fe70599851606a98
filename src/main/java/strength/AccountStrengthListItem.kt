package strength

import adapter.delegate.ListItem
import androidx.compose.foundation.layout.PaddingValues

/**
 * The account strength card of a list: its header, the tasks done out of all, and the tap.
 */
data class AccountStrengthListItem(
    val id: String,
    val eyebrowText: String,
    val showRestorePrompt: Boolean,
    val showProgress: Boolean,
    val numOfCalroTraTasksComplete: Int,
    val numOfCalroTraTasks: Int,
    val margins: PaddingValues,
    val eventHandler: () -> Unit
) : ListItem {
    override fun getViewType(): Int = 46

    override fun getStableKey(): String = id
}
