/*
 * Lays out a header row with a one-line title on the left and a search button on the right. The
 * title may take up to 80 percent of the row's width and is cut with an ellipsis after one line. A
 * weighted Spacer pushes a fixed 48 dp tap target, holding a 20 dp search icon, to the end.
 * Tapping that target calls onSearchClick.
 */
package molecule

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import impression.HeadlineTextStyles
import offers.R

@Composable
fun RewardsPortalHeader(
    modifier: Modifier = Modifier,
    headerText: String,
    onSearchClick: () -> Unit
) {
    Row(
        modifier = modifier
    ) {
        Text(text = headerText,
            modifier = Modifier.fillMaxWidth(0.8f).height(48.dp).padding(top=10.dp),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HeadlineTextStyles(AppColors.textColor).display
            )
        // In a Row, unweighted children are measured first. The Spacer therefore gets only the
        // width that the title and the 48 dp Box leave over.
        Spacer(modifier = Modifier.weight(1f))
        // The 48 dp Box gives the 20 dp icon a larger click area centred on it.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clickable(onClick = onSearchClick),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = "Search icon",
                modifier = Modifier.size(20.dp)
            )
        }
    }

}
