/*
 * Draws one notification row in Compose: a read marker or spacing, an image, the title and body
 * with an optional action, the date and a divider. Read state is held in local remembered state,
 * so tapping the row restyles it at once and then reports Expand through onEvent. The action
 * button calls onDismiss and then reports Dismiss. Text colours and styles switch between read and
 * unread.
 */
package app.notifications.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.common.PhoneNumberFormatter
import app.design.NotificationTextBlock
import organism.ImageLoader
import app.dashboard.content.ATMLottieImageWrapper
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import app.theme.TextStyleCatalog
import com.atm.atm.features.notifications.models.NotificationContentModel
import java.util.Date

@Composable
fun NotificationItem(
    model: NotificationContentModel,
    onDismiss: () -> Unit = {},
    onEvent: (NotificationEvent) -> Unit = {}
) {

    // Local copy so a tap shows the row as read at once. It is seeded from model.read only when
    // first composed.
    var isRead by remember { mutableStateOf(model.read) }
    Column(
        modifier = Modifier
            .background(AppColors.backgroundColor)
            .clickable {
                // isRead is set before the event is sent, so the row restyles on the next
                // recomposition even if the caller does not update the model.
                isRead = true
                onEvent(NotificationEvent.Expand)
            }
    ) {
        Row(
            modifier = Modifier.height(100.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The unread branch takes 8 + 8 + 8 = 24 dp, the same as the read spacer, so the image
            // stays in the same place in both states.
            if (isRead != true) {
                Spacer(modifier = Modifier.size(8.dp))
                // Unread indicator dot
                Canvas(modifier = Modifier.size(8.dp)) {
                    drawCircle(color = AppColors.unreadIndicator)
                }
                Spacer(modifier = Modifier.size(8.dp))
            } else {
                Spacer(modifier = Modifier.size(24.dp))
            }
            ImageLoader.showImage(
                modifier = if ((model.imageUrl ?: model.mainImageUrl)?.startsWith("https") == true) {
                    Modifier
                        .clip(CircleShape)
                        .size(48.dp)
                } else {
                    Modifier
                        .size(48.dp)
                },
                imageWrapper = ATMLottieImageWrapper(imageUrl = model.imageUrl ?: model.mainImageUrl)
            )
            Spacer(modifier = Modifier.size(16.dp))
            NotificationTextBlock(
                modifier = Modifier.weight(1f),
                title = model.title,
                titleStyle = HeadlineTitleLabelTypography(
                    if (isRead == true) AppColors.mutedText else AppColors.primaryText
                ).labelLarge,
                body = model.copy,
                bodyStyle = if (isRead == true) {
                    TextStyleCatalog().bodyMedium
                } else {
                    TextStyleCatalog(AppColors.primaryText).labelMedium
                },
                maxLines = 2,
                actionText = model.cta,
                onActionClick = if (model.hasCtaOrDeeplink()) {
                    {
                        onDismiss()
                        onEvent(NotificationEvent.Dismiss)
                    }
                } else {
                    null
                }
            )
            // The date is pinned to the top of the 100 dp row rather than centred. Date reads
            // timestamp as seconds since the epoch.
            Text(
                modifier = Modifier
                    .align(Alignment.Top)
                    .padding(top = 18.dp),
                text = PhoneNumberFormatter.formatDate(Date(model.timestamp * 1000)),
                style = TextStyleCatalog(AppColors.mutedText).bodyMedium
            )
            // This trailing spacer mirrors the 24 dp left gutter.
            Spacer(modifier = Modifier.size(24.dp))
        }
        Divider(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            color = AppColors.peachMist,
            thickness = 1.dp
        )
    }
}
