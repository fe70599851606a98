package dashboard.composables.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.organism.HomeHeaderSkeletonLoader

/**
 * Extension lambdas, so a LazyColumn builder can splice in the header skeleton as one item.
 */
val skeletonItemLambda: LazyListScope.() -> Unit = {
    item {
        HomeHeaderSkeletonLoader()
    }
}

/**
 * A single 8dp gap item.
 */
val spacerItemLambda: LazyListScope.() -> Unit = {
    item {
        Spacer(Modifier.size(8.dp))
    }
}
