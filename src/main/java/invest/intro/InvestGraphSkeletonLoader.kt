/*
 * Draws a loading placeholder for an invest graph: a 375dp-high, full-width column with a shimmer
 * base background and shimmer effect, stacking skeleton-colored blocks of fixed heights and
 * fractional widths separated by spacers, ending in a thin full-width block.
 */
package invest.intro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import impression.AppColors
import impression.shimmer

/**
 * Displays an Invest Graph Skeleton Loader.
 *
 * @param modifier Modifier to apply to the skeleton loader.
 * @param width First value passed to the shimmer effect.
 * @param height Second value passed to the shimmer effect.
 */
@Composable
internal fun InvestGraphSkeletonLoader(
  modifier: Modifier = Modifier,
  width: Int = 1000,
  height: Int = 100
) {
  // The caller's modifier comes first in the chain, and width and height are handed to shimmer
  // unchanged.
  Column(
    modifier =
      modifier
        .fillMaxWidth()
        .height(375.dp)
        .background(AppColors.shimmerBase)
        .shimmer(width, height),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Each block's width is a fraction of the column width; for example, 0.25f on a 400dp-wide
    // column gives 100dp.
    androidx.compose.foundation.layout.Box(
      Modifier.height(14.dp)
        .fillMaxWidth(0.25f)
        .background(AppColors.skeleton)
    )
    Spacer(Modifier.size(4.dp))

    androidx.compose.foundation.layout.Box(
      Modifier.height(40.dp)
        .fillMaxWidth(0.3f)
        .background(AppColors.skeleton)
    )
    // Blocks total 110dp and spacers 148dp, so 258dp of the 375dp is filled and, with Top
    // arrangement, 117dp stays empty below.
    Spacer(Modifier.size(36.dp))

    androidx.compose.foundation.layout.Box(
      Modifier.height(20.dp)
        .fillMaxWidth(0.25f)
        .background(AppColors.skeleton)
    )
    Spacer(Modifier.size(4.dp))

    androidx.compose.foundation.layout.Box(
      Modifier.height(16.dp)
        .fillMaxWidth(0.2f)
        .background(AppColors.skeleton)
    )
    Spacer(Modifier.size(4.dp))
    androidx.compose.foundation.layout.Box(
      Modifier.height(16.dp)
        .fillMaxWidth(0.3f)
        .background(AppColors.skeleton)
    )
    // This gap separates the text-like blocks from the thin full-width block below.
    Spacer(Modifier.size(100.dp))

    // Bar
    androidx.compose.foundation.layout.Box(
      Modifier.height(4.dp)
        .fillMaxWidth()
        .background(AppColors.skeleton)
    )
  }
}
