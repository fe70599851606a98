/*
 * Lays out one intro tour page as a column: a centered header, an optional blurb, a media slot and
 * an optional footer, each inset 24dp on both sides. The media slot shows a looping Lottie
 * animation when an asset path is set, or else a drawable when a resource id is set, or else
 * nothing. Weighted spacers, or the weighted image, take the leftover height, so the media fills
 * the space between the texts.
 */
package lornenia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import app.theme.AppTypography
import app.theme.HeadlineTitleLabelTypography

@Composable
fun LorneNiaIntroTourPage(
  state: LorneNiaIntroTourPageState
) {
  Column(
    modifier = Modifier
      .wrapContentHeight()
      .fillMaxWidth()
  ) {
    Text(
      text = state.headerCopy,
      modifier = Modifier
          .padding(
            start = 24.dp,
            end = 24.dp,
          )
        .testTag("text_galredor_permissions_tutorial_header"),
      style = HeadlineTitleLabelTypography().headlineSmall,
      textAlign = TextAlign.Center
    )
    // The 16dp gap sits inside the let, so it appears only when there is a blurb.
    state.blurbCopy?.let {
      Spacer(
        Modifier.height(16.dp)
      )
      Text(
        text = it,
        modifier = Modifier
          .padding(
            start = 24.dp,
            end = 24.dp,
          ),
        style = AppTypography.TextStyles.LabelStyle.label
      )
    }
    Spacer(
      Modifier.height(24.dp)
    )
    // The asset path is checked first, so when both an asset and an image are set, only the
    // animation shows.
    if (state.lottieAssetPath != null) {
      // The delegated composition is null until the asset has loaded, and LottieAnimation draws
      // nothing until then.
      val composition by rememberLottieComposition(LottieCompositionSpec.Asset(state.lottieAssetPath))
      // Equal weights above and below the box center the animation vertically in the height the
      // text leaves free.
      Spacer(modifier = Modifier.weight(1.0f))
      Box(
        modifier = Modifier
          .wrapContentWidth()
          .padding(
            start = 24.dp,
            end = 24.dp,
          )
          .align(Alignment.CenterHorizontally)
          .clip(RoundedCornerShape(size = 12.dp))
      ) {
        LottieAnimation(
          composition = composition,
          modifier = Modifier.wrapContentWidth(),
          iterations = LottieConstants.IterateForever,
          contentScale = ContentScale.Crop
        )
      }
      Spacer(modifier = Modifier.weight(1.0f))
    } else if (state.imageResId != null) {
      // With weight 1, the image takes all the height left after the text and is scaled to fit
      // without cropping.
      Image(
        painter = painterResource(state.imageResId),
        contentDescription = "",
        contentScale = ContentScale.Fit,
        modifier = Modifier
          .fillMaxWidth()
          .weight(1.0f)
          .padding(
            start = 24.dp,
            end = 24.dp,
          )
      )
    }
    Spacer(
      Modifier.height(24.dp)
    )
    // The footer has no gap of its own, and the 24dp spacer above it is there whether or not a
    // footer is shown.
    state.footerCopy?.let {
      Text(
        text = it,
        modifier = Modifier
          .padding(
            start = 24.dp,
            end = 24.dp,
          ),
        style = AppTypography.TextStyles.LabelStyle.label,
        textAlign = TextAlign.Center
      )
    }
  }
}
