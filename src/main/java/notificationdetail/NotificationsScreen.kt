/*
 * Compose screen that shows a heading, a back bar and a list of notification models on a yellow
 * full-screen background. The caller's list is copied into remembered local state, and that copy
 * drives the drawing. While drawing, the screen writes the caller-owned isEmptyVisible flag: true
 * only while no list has arrived, false otherwise. Item dismissals and item events are passed to
 * the caller's callbacks together with that item's model, and the back icon calls onEmpty.
 */
package notificationdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.notifications.ui.NotificationEvent
import app.notifications.ui.NotificationItem
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import app.theme.TitleBodyTypography
import app.ui.atom.NavType
import com.atm.atm.features.notifications.models.NotificationContentModel
import com.atm.atm.prod.R
import compose.molecule.TopNavBar
import compose.template.FullScreenTemplate

@Composable
fun NotificationsScreen(
    isEmptyVisible: MutableState<Boolean> = mutableStateOf(false),
    notifications: MutableState<List<NotificationContentModel>?> = mutableStateOf(null),
    onItemClick: (NotificationContentModel) -> Unit = {},
    onItemAction: (NotificationContentModel, NotificationEvent) -> Unit = {_,_ -> },
    onEmpty: () -> Unit = {}
) {
    // The local copy survives recomposition and starts as null, meaning no list has been received
    // yet.
    val localNotifications = remember { mutableStateOf<List<NotificationContentModel>?>(null) }
    FullScreenTemplate(
        backgroundColor = AppColors.instance.highlightYellow
    ) {
        // Only takes the incoming list while nothing is shown yet
        if (localNotifications.value.isNullOrEmpty()) localNotifications.value = notifications.value
        // All content sits in one lazy item, so notifications are laid out by forEach inside a
        // Column rather than as separate lazy rows.
        LazyColumn {
            item {
                Column(
                    modifier = Modifier.statusBarsPadding()
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // The back icon calls onEmpty.
                    TopNavBar(
                        startPadding = 12.dp,
                        endPadding = 0.dp,
                        startNav = NavType.Icon.Back,
                        startAction = onEmpty
                    )
                    Text(
                        modifier = Modifier.padding(start = 24.dp),
                        text = stringResource(id = R.string.notifications),
                        style = HeadlineTitleLabelTypography().headlineSmall
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // A null list shows nothing below the heading and sets the caller's flag to
                    // true.
                    if (localNotifications.value == null) {
                        isEmptyVisible.value = true
                    } else if (localNotifications.value!!.isEmpty()) {
                        // An empty but present list shows the in-screen no-notifications message
                        // and clears the caller's flag.
                        isEmptyVisible.value = false
                        Text(
                            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                            text = stringResource(id = R.string.you_currently_have_no_notifications),
                            style = TitleBodyTypography().titleLarge,
                            textAlign = TextAlign.Center
                        )
                    } else {
                        isEmptyVisible.value = false
                        if (localNotifications.value!!.isNotEmpty()) {
                            localNotifications.value!!.forEach {
                                // A dismissal is reported through onItemClick, and any other event
                                // goes to onItemAction; both receive the same model that drew the
                                // row.
                                NotificationItem(
                                    model = it,
                                    onDismiss = {
                                        onItemClick(it)
                                    },
                                    onEvent = {event ->
                                        onItemAction(it, event)
                                    }
                                )
                            }
                        } else {
                            Text(
                                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                                text = stringResource(id = R.string.you_currently_have_no_notifications),
                                style = TitleBodyTypography().titleLarge,
                                textAlign = TextAlign.Center
                            )
                        }
                        // This bottom gap appears only below a non-null list.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}
