/*
 * Renders one notification inside CardBaseScreen as a top-aligned column: nav bar, title, body
 * copy, image, formatted date and an action button. Every shown value is read straight from
 * contentModel, and the composable keeps no state of its own. The nav bar's end icon calls
 * onClose, while the button calls onAction with the same model. Both callbacks default to no-ops,
 * so a caller may leave out either one.
 */
package notificationdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.PhoneNumberFormatter
import app.dashboard.content.TabFactory
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import app.theme.SecondaryTextStyles
import app.theme.TextStyleCatalog
import app.theme.TitleBodyTypography
import app.ui.atom.ATMButton
import app.ui.atom.NavType
import organism.ImageLoader
import com.atm.atm.features.notifications.models.NotificationContentModel
import com.atm.atm.prod.R
import compose.molecule.TopNavBar
import compose.template.CardBaseScreen
import java.util.Date

@Composable
fun NotificationDetailScreen(
    contentModel: NotificationContentModel,
    onAction: (NotificationContentModel) -> Unit = NoOpModelAction::handle,
    onClose: () -> Unit = NoOpAction::perform,
) {
    CardBaseScreen {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The end slot shows the menu icon but is wired to onClose.
            TopNavBar(
                12.dp,
                12.dp,
                null,
                null,
                endNav = NavType.Icon.Menu,
                endAction = onClose,
            )

            // A null title becomes an empty string, so the Text stays in the layout and is not
            // removed.
            Text(
                text = contentModel.title ?: "",
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp),
                style = HeadlineTitleLabelTypography().headlineSmall,
            )

            Spacer(Modifier.height(16.dp))

            Text(
                text = contentModel.copy ?: "",
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp),
                color = AppColors.instance.slate,
                style = TitleBodyTypography(AppColors.instance.mutedGreen).titleLarge,
            )

            // This spacer and the one below have equal weight(1f), so they split the height left
            // after the other children, which keeps the image midway between the body copy and the
            // date.
            Spacer(Modifier.weight(1f))

            ImageLoader.showImage(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.5f)
                        .padding(start = 24.dp, end = 24.dp)
                        .align(Alignment.CenterHorizontally),
                imageWrapper = TabFactory.createTab(contentModel.mainImageUrl ?: contentModel.imageUrl, Int.MAX_VALUE),
                showError = false,
            )

            Spacer(Modifier.weight(1f))

            Text(
                // timestamp is in seconds
                text = PhoneNumberFormatter.formatDate(Date(contentModel.timestamp * 1000)),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 32.dp, end = 32.dp, bottom = 24.dp),
                color = AppColors.instance.slate,
                textAlign = TextAlign.Center,
                style = TextStyleCatalog(AppColors.instance.mutedBlueGray).bodyMedium,
            )

            ATMButton(
                onClick = { onAction(contentModel) },
            ) {
                Text(
                    contentModel.cta.takeIf { !it.isNullOrEmpty() } ?: stringResource(R.string.close),
                    color = AppColors.instance.white,
                    style = SecondaryTextStyles.instance.hint,
                )
            }

            // Leaves 16 dp below the button at the bottom of the column.
            Spacer(Modifier.height(16.dp))
        }
    }
}
