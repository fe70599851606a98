/*
 * Shows a card with a tinted check icon and a message, then dismisses itself. The success flag
 * picks every colour on the card. A one-off effect calls onDismiss 1.5 seconds after the screen
 * first appears.
 */
package app.obrerel.autodeposit

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import com.atm.atm.prod.R
import compose.template.CardBaseScreen
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

@Composable
fun SuccessScreen(
    success: Boolean = true,
    message: String = "",
    onDismiss: () -> Unit = {}
) {
    // Only the top corners are rounded, so the card reads as a sheet rising from the bottom edge;
    // true paints it pale gray and false paints it orange.
    CardBaseScreen(
        modifier = Modifier
            .background(
                color = if (success) AppColors.paleGray else AppColors.orange,
                shape = RoundedCornerShape(
                    topStart = dimensionResource(id = R.dimen.corner_radius_standard),
                    topEnd = dimensionResource(id = R.dimen.corner_radius_standard),
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            )
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // This weight and the one below split the column's free height 0.4 to 0.5, so the icon
            // and text sit slightly above the middle; for example, 900 px of free space gives 400
            // above and 500 below.
            Spacer(modifier = Modifier.weight(0.4f))

            Image(
                painter = painterResource(id = R.drawable.ic_success_transfer),
                contentDescription = stringResource(id = R.string.content_desc_success_checkmark),
                modifier = Modifier.size(120.dp),
                colorFilter = ColorFilter.tint(if (success) AppColors.green else AppColors.white)
            )

            // An empty message still takes a line of height, so the 24 dp gap under the icon keeps
            // the layout steady.
            Text(
                text = message,
                modifier = Modifier
                    .padding(top = 24.dp),
                style = AppTypography.TextStyles.headline,
                color = if (success) AppColors.darkSurface else AppColors.white
            )

            Spacer(modifier = Modifier.weight(0.5f))
        }
        // The constant key starts the timer once, when the screen enters composition, and a change
        // to success or message does not restart it; if the screen leaves composition first, the
        // scope is cancelled and onDismiss is not called.
        LaunchedEffect("Delayed Run") {
            val deferred = async(coroutineContext) {
                delay(1500)
                onDismiss()
            }
            deferred.await()
        }
    }
}
