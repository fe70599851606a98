/*
 * Supplies placeholder item content for lazy lists while offers load. Each value is a composable
 * lambda with a LazyItemScope receiver and an Int index, the shape that items(count) { } expects.
 * Two lambdas draw plain tinted boxes: a pill and a rounded card. The other two call the shared
 * card skeleton composables. The lambdas keep no state, so any of them can be reused across lists.
 */
package app.offers.rewards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.offers.compose.BasicOfferCardSkeletonLoader
import app.offers.compose.FeaturedOfferCardSkeletonLoader
import impression.AppColors

internal object OffersSkeletonLoaderLambdas {
  /**
   * Modifier order matters: size comes before padding, so the 8dp end padding is taken out of the
   * 90dp width. Clip and background then cover only the inner 82x28 pill, and the padding becomes
   * the gap to the next chip.
   */
  internal val skeletonItemLambda: @Composable
  LazyItemScope.(Int) -> Unit = {
    val shimmerModifier = Modifier
      .size(
        width = 90.dp,
        height = 28.dp
      )
      .padding(
        end = 8.dp
      )
      .clip(CircleShape)
      .background(AppColors.skeletonBackground)
    Box(modifier = shimmerModifier)
  }

  /**
   * The same ordering applies here: the 16dp end padding sits inside the 156dp width, leaving a
   * 140x80 card with 8dp corners followed by a 16dp gap.
   */
  internal val skeletonCardLambda: @Composable LazyItemScope.(Int) -> Unit = {
    val shimmerModifier = Modifier
      .size(
        width = 156.dp,
        height = 80.dp
      )
      .padding(
        end = 16.dp
      )
      .clip(
        RoundedCornerShape(
          8.dp
        )
      )
      .background(AppColors.skeletonBackground)
    Box(modifier = shimmerModifier)
  }

  /**
   * The index only picks the padding. Every card keeps 16dp end padding, so the gaps between cards
   * stay equal.
   */
  internal val skeletonRowLambda: @Composable LazyItemScope.(Int) -> Unit = { index ->
    // The first card gets extra leading space
    if (index == 0) {
      FeaturedOfferCardSkeletonLoader(
        modifier = Modifier.padding(
          start = 24.dp,
          end = 16.dp
        )
      )
    } else {
      FeaturedOfferCardSkeletonLoader(
        modifier = Modifier.padding(end = 16.dp)
      )
    }
  }


  /**
   * The index is ignored, so every item is the same small basic card with 24dp side insets and a
   * 16dp gap above.
   */
  internal val skeletonBoxLambda: @Composable LazyItemScope.(Int) -> Unit = {
    BasicOfferCardSkeletonLoader(
      modifier = Modifier.padding(
        start = 24.dp,
        top = 16.dp,
        end = 24.dp
      ),
      isSmall = true
    )
  }

}
