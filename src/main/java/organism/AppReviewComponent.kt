/*
 * Shows a five-star app rating prompt: a centered title above a row of star images that fill the
 * screen width. One remembered state holds the index of the picked star, starting at -1 for none.
 * Tapping a star stores its index, fills that star and every star to its left, and reports a
 * 1-based score through onRating. After that one pick the stars stop taking clicks, so the rating
 * is final for as long as the state is remembered.
 */
package organism

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.atm.atm.prod.R
import app.theme.HeadlineTitleLabelTypography

@Composable
fun showAppReview(onRating: (Int) -> Unit = {}) {
    // -1 means no star has been picked yet
    val rating = remember { mutableStateOf(-1) }
    // Width left after the title's 24dp side padding on each edge (48dp) and the four 8dp gaps
    // between stars (32dp), for example 360dp gives 280dp.
    val maxSize = LocalConfiguration.current.screenWidthDp.dp - 48.dp - (32.dp)
    // Each star gets a fifth of that width, so on a 360dp screen the stars are 56dp and the row
    // spans 5 × 56 + 32 = 312dp.
    val size = maxSize / 5

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(R.string.how_are_you_liking_atm),
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 24.dp, end = 24.dp),
            textAlign = TextAlign.Center,
            style = HeadlineTitleLabelTypography().titleLarge
        )
        Spacer(modifier = Modifier.size(12.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Stars are indexed 0 to 4, and star i is drawn filled when the stored rating is at
            // least i, so -1 leaves all five empty and a stored 2 fills the first three.
            for (i in 0 until 5) {
                Image(
                    painter = painterResource(if (getRating(rating) >= i) R.drawable.ic_rating_selected else R.drawable.ic_rating_unselected),
                    contentDescription = "Star Rating $i",
                    modifier = Modifier
                        .size(size)
                        .then(
                            // Stars can only be clicked until a rating has been chosen
                            if (getRating(rating) < 0) {
                                val interactionSource = remember { MutableInteractionSource() }
                                val indication = ripple(bounded = true)
                                // The lambda reads the state when it is tapped, so tapping star i
                                // stores i and then passes i + 1 (1 to 5) to onRating.
                                val onClick: () -> Unit = remember(rating, i, onRating) {
                                    { setRating(rating, i); onRating(getRating(rating) + 1) }
                                }
                                Modifier.run {
                                    clickable(
                                        interactionSource = interactionSource,
                                        indication = indication,
                                        onClick = onClick
                                    )
                                }
                            } else {
                                // With a rating already stored, the star gets no click handling,
                                // so later taps do nothing.
                                Modifier
                            }
                        )
                )
            }
        }
    }
}

private fun setRating(
    rating: MutableState<Int>,
    newRating: Int
) {
    rating.value = newRating
}

private fun getRating(rating: MutableState<Int>): Int {
    return rating.value
}
