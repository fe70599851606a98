/*
 * Draws one image from an ATMLottieImageWrapper, using the first source that is set. The order is
 * a Lottie asset from lottieMetaData, then a Lottie asset from assetOverrideFile, then a drawable
 * resource id, then a remote URL loaded with Coil. If none is set, the app logo is drawn only when
 * showError is true.
 */
package organism

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.atm.atm.prod.R
import app.common.util.toHttps
import app.dashboard.content.ATMLottieImageWrapper

object ImageLoader {
@Composable
fun showImage(
    modifier: Modifier = Modifier,
    imageWrapper: ATMLottieImageWrapper,
    showError: Boolean = true
) {
    when {
        imageWrapper.lottieMetaData != null -> {
            // rememberLottieComposition loads the asset asynchronously, so the composition is null
            // and nothing is drawn until the load finishes.
            LottieAnimation(
                resolveLottieValue(rememberLottieComposition(LottieCompositionSpec.Asset(imageWrapper.lottieMetaData.lottieAssetPath))),
                modifier,
                iterations = imageWrapper.lottieMetaData.iterations,
                contentScale = imageWrapper.lottieMetaData.contentScale
            )
        }

        imageWrapper.assetOverrideFile != null -> {
            LottieAnimation(
                resolveLottieAlt(rememberLottieComposition(LottieCompositionSpec.Asset(imageWrapper.assetOverrideFile.lottieAssetPath))),
                modifier,
                iterations = imageWrapper.lottieMetaData?.iterations ?: LottieConstants.IterateForever,
                contentScale = imageWrapper.assetOverrideFile.contentScale
            )
        }

        imageWrapper.imageResId != null -> {
            Image(
                painter = painterResource(imageWrapper.imageResId),
                contentDescription = "",
                modifier = modifier,
            )
        }

        imageWrapper.imageUrl != null -> {
            // Coil shows the logo while the image loads, when the request fails, and when the
            // model is null.
            AsyncImage(
                model = imageWrapper.imageUrl.toHttps(),
                contentDescription = "Partner Offer Logo",
                modifier = modifier,
                placeholder = painterResource(R.drawable.atm_logo_no_color),
                error = painterResource(R.drawable.atm_logo_no_color),
                fallback = painterResource(R.drawable.atm_logo_no_color)
            )
        }

        else -> {
            // If showError is false and no source is set, nothing is drawn.
            if (showError) {
                Image(
                    painter = painterResource(R.drawable.atm_logo_no_color),
                    contentDescription = "Error Image",
                    modifier = modifier,
                )
            }
        }
    }
}
}

/**
 * Gives the composition loaded so far, which is null while loading or after a failed load.
 */
private fun resolveLottieAlt(rawValue: LottieCompositionResult): LottieComposition? = rawValue.value

private fun resolveLottieValue(rawValue: LottieCompositionResult): LottieComposition? = rawValue.value
