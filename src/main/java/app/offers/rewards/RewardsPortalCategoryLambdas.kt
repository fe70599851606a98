/*
 * Provides item content for lazy lists in the rewards categories area. It offers a fixed
 * horizontal spacer and an empty-state block. Neither lambda takes an index, which matches the
 * single item { } form rather than items(count). The empty-state block stacks a centered message,
 * a spacer and an illustration in one column.
 */
package app.offers.rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.offers.R
import impression.AppColors
import impression.TitleTextStyles

internal object RewardsPortalCategoryLambdas {
  internal val categorySpacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(
      modifier = Modifier.width(16.dp)
    )
  }

  /**
   * fillMaxWidth followed by wrapContentWidth lets the column take the full row width while
   * centering its measured content horizontally.
   */
  internal val categoryNoResultsLambda: @Composable LazyItemScope.() -> Unit = {
    Column(
      modifier = Modifier.fillMaxWidth().wrapContentWidth()
    ) {
      // The text also fills and then wraps its width, and TextAlign.Center centers any wrapped
      // lines within it.
      Text(
        text = stringResource(R.string.no_results),
        modifier = Modifier.fillMaxWidth().wrapContentWidth(),
        textAlign = TextAlign.Center,
        style = TitleTextStyles(AppColors.textPrimary).toTextStyle()
      )
      Spacer(
        modifier = Modifier.width(16.dp)
      )
      // The fixed 240dp height with full width keeps the illustration's space constant whatever
      // the drawable's size.
      Image(
        painter = painterResource(R.drawable.no_results),
        contentDescription = "no results",
        modifier = Modifier.height(240.dp).fillMaxWidth()
      )
    }
  }

}
