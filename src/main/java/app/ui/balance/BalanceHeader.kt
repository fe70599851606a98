/*
 * Draws a tappable balance header row: an uppercase label and an info icon at the start, and an
 * animated ticker showing the amount at the far end. The ticker is a classic Android view embedded
 * through AndroidView, built once by TickerViewFactory and refreshed with the formatted value on
 * each recomposition.
 */
package app.ui.balance

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.common.PhoneNumberFormatter
import app.theme.AppColors
import app.theme.TextStyleCatalog
import com.atm.atm.prod.R
import java.util.Locale

@Composable
fun BalanceHeader(
    headerCopy: String,
    value: Double = 0.0,
    onClick: () -> Unit = NoOpAction
) {
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        Modifier
            .padding(horizontal = 24.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            headerCopy.uppercase(Locale.US), Modifier
                .padding(end = 8.dp),
            style = TextStyleCatalog(AppColors.headerTextColor).labelMedium,
        )


        Image(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = "$headerCopy info",
            modifier = Modifier.size(24.dp)
        )
        // Takes all leftover width so the ticker is pushed to the right edge.
        Spacer(modifier = Modifier.weight(1f))

        AndroidView(
            factory = TickerViewFactory,
            modifier = Modifier
                .wrapContentWidth()
                .height(39.dp),
            update = {
                it.setText(PhoneNumberFormatter.formatAmount(value, true), true)
            })

    }

}
