/*
 * Lays out one onboarding tour page from an OnboardingTourPageState as a centered headline, a
 * markdown body and then the state's image, and maps string image keys to drawable ids. The column
 * fills the space it is given and stacks its children from the top. Two equal-weight spacers share
 * the height that is left, so the image sits centered in the gap below the body. The state's
 * imageResId is passed to painterResource, so it must be a drawable id, such as one from
 * imageResIdFor.
 */
package app.onboarding

import android.view.Gravity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.DisplayHeadlineTypography
import app.ui.atom.MarkdownText
import com.atm.atm.prod.R

@Composable
fun OnboardingTourPage(state: OnboardingTourPageState) = Column(
    modifier = Modifier
        .fillMaxHeight()
        .fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Text(
        modifier = Modifier.padding(bottom = 16.dp),
        text = state.header,
        textAlign = TextAlign.Center,
        style = DisplayHeadlineTypography().headlineLarge
    )

    // The 24dp side padding on the body matches the image's horizontal padding, so both line up to
    // the same width.
    MarkdownText(
        modifier = Modifier.padding(start = 24.dp, top = 4.dp, end = 24.dp),
        markdownText = state.body,
        textAppearance = R.style.Body1,
        backgroundColor = R.color.transparent,
        gravity = Gravity.CENTER
    )

    // Both spacers have weight 1f, so 300dp of leftover height gives each 150dp. Removing either
    // one would push the image to the bottom or the top of that gap.
    Spacer(modifier = Modifier.weight(1f))

    Image(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        painter = painterResource(id = state.imageResId),
        contentDescription = stringResource(R.string.onboaring_tour_image)
    )

    Spacer(modifier = Modifier.weight(1f))
}

/** Maps a tour image key to its drawable; unknown keys fall back to the third frame. */
fun String.imageResIdFor() =
    when(this) {
        "phone1" -> R.drawable.bg_frame1_phone
        "phone2" -> R.drawable.bg_frame2_phone
        "ant1" -> R.drawable.antbg1
        "ant2" -> R.drawable.antbg2
        "ant3" -> R.drawable.antbg3
        else -> R.drawable.bg_frame3_phone
    }
