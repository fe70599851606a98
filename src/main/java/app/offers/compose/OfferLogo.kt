package app.offers.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.util.toHttps
import coil.compose.AsyncImage

/**
 * The partner's logo from its url. The placeholder shows while loading, for a missing url and on a
 * failed load; a size in the caller's modifier wins over the 40dp default.
 */
@Composable
fun OfferLogo(modifier: Modifier = Modifier, logoUrl: String?, placeholder: Int?, contentDescription: String? = null) {
    val placeholderPainter = placeholder?.let { painterResource(it) }
    AsyncImage(
        model = logoUrl?.toHttps(),
        contentDescription = contentDescription,
        modifier = modifier.size(40.dp),
        placeholder = placeholderPainter,
        fallback = placeholderPainter,
        error = placeholderPainter,
    )
}
