package features.self_funding.fragments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.atm.atm.prod.R

/**
 * Button content while loading; shows the R.string.empty resource instead of a label.
 */
val loadingButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.empty))
}
