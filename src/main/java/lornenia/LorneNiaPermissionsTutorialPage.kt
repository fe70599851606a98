/*
 * Composes one page of a permissions tutorial from its state. The page stacks a headline, a body
 * blurb, a 24 dp spacer and an optional image centered horizontally. It reads only headerCopy,
 * headerBlurbCopy and imageResId from the state. Text sits 24 dp in from both sides.
 */
package lornenia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.atm.atm.prod.R
import app.theme.AppTypography

@Composable
fun LorneNiaPermissionsTutorialPage(
    state: LorneNiaPermissionsTutorialPageState
) {
    Column(modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
        // The test tag lets UI tests find the headline.
        Text(
            text = state.headerCopy,
            style = AppTypography.TextStyles.headline,
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp)
                .testTag("text_galredor_permissions_tutorial_header")
        )
        Text(
            text = state.headerBlurbCopy,
            style = AppTypography.TextStyles.BodyStyles.instance.bodyRegular,
            modifier = Modifier
                .padding(start = 24.dp, top = 16.dp, end = 24.dp)
        )
        // size sets both width and height to 24 dp. Inside a Column, the height gives the vertical
        // gap above the image.
        Spacer(
            modifier = Modifier
                .size(24.dp)
        )
        // When imageResId is null, no image is drawn and the column ends after the spacer.
        state.imageResId?.let {
            // The height is fixed at 289 dp and the width wraps the drawable. The 24 dp side
            // padding lies inside that width. Every image passed in gets the same content
            // description.
            Image(
                painter = painterResource(it),
                contentDescription = stringResource(id = R.string.ant_with_map_content_desc),
                modifier = Modifier
                    .height(289.dp)
                    .wrapContentWidth()
                    .padding(start = 24.dp, end = 24.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }
}
