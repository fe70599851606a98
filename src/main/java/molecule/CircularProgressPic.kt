/*
 * Draws a round logo framed by a progress ring, all centred in one Box: a circle with two borders
 * at the back, then a CircularProgressIndicator of the same size, then the image inset inside
 * them. Later children paint over earlier ones, so the progress arc lies over the bordered circle.
 */
package molecule

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import ui.compose.atom.FlexibleImage

@Composable
fun CircularProgressPic(modifier: Modifier=Modifier, progress:Float=0f, logoUrl:String?=null,  placeholder: Int?=null, backgroundColor: Color= AppColors.borderColor, progressColor: Color= AppColors.accentColor, size:Int=45)
{
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Ring drawn behind the progress indicator
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .size(size = size.dp)
                .border(width = 3.dp, color = backgroundColor, shape = CircleShape)
                .border(width = 6.dp, color = Color.White, shape = CircleShape)
        )

        CircularProgressIndicator(
            progress = progress,
            modifier = Modifier.size(size = size.dp),
            color = progressColor,
            strokeWidth = 3.dp
        )
        // The image is 9 dp smaller than the ring. With the default size of 45 it is 36 dp, which
        // leaves 4.5 dp on each side for the 3 dp progress stroke.
        FlexibleImage(Modifier.clip(CircleShape).size((size-9).dp),logoUrl,placeholder,contentDesc = "Partner Offer Logo")
    }
}
