/*
 * Shows a loading placeholder shaped like a featured offer card: a 306 by 192dp surface with 8dp
 * rounded corners and 10dp elevation, whose content comes from
 * FeaturedOfferSkeletonSingletons.content().
 */
package app.offers.compose

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun FeaturedOfferCardSkeletonLoader(
    modifier: Modifier = Modifier,
) {

    Surface(
        modifier = modifier.size(width = 306.dp, height = 192.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 10.dp,
        content = {

            FeaturedOfferSkeletonSingletons.content()

        },
    )

}
