/*
 * Draws a remote image when a URL is given and a local drawable otherwise. The URL path loads
 * through Coil's AsyncImage and shows the imagePlaceholder drawable while loading, on error or for
 * a null model, so fallbackRes and placeholderRes play no part there.
 */
package ui.compose.atom

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.common.util.toHttps
import coil.compose.AsyncImage
import offers.R

@Composable
fun FlexibleImage(
    modifier: Modifier,
    imageUrl: String? = null,
    placeholderRes: Int? = null,
    @DrawableRes fallbackRes: Int = R.drawable.imagePlaceholder,
    contentDesc: String
) {
    if (imageUrl != null) {
        val url = imageUrl.toHttps()

        AsyncImage(
            model = url,
            contentDescription = contentDesc,
            placeholder = painterResource(R.drawable.imagePlaceholder),
            fallback = painterResource(R.drawable.imagePlaceholder),
            error = painterResource(R.drawable.imagePlaceholder),
            modifier = modifier
        )
    } else {
        // placeholderRes wins when it is non-null, so fallbackRes shows only when both the URL and
        // placeholderRes are null.
        val res = placeholderRes ?: fallbackRes
        Image(
            painter = painterResource(res),
            contentDescription = contentDesc,
            modifier = modifier
        )
    }
}
