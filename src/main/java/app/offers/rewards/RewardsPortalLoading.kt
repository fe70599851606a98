package app.offers.rewards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable

/**
 * The rewards portal while its first page loads: a row of tag pills, the first category's cards
 * and a full-width card.
 */
@Composable
fun RewardsPortalLoading() {
    Column {
        LazyRow { items(count = 5, itemContent = OffersSkeletonLoaderLambdas.skeletonItemLambda) }
        LazyRow { items(count = 3, itemContent = OffersSkeletonLoaderLambdas.skeletonRowLambda) }
        LazyRow { items(count = 1, itemContent = OffersSkeletonLoaderLambdas.skeletonBoxLambda) }
    }
}
