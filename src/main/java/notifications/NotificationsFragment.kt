/*
 * Shows the notification list in a Compose view, taking the loading state from
 * NotificationsViewModel and the list state from the hosting DashboardActivity. Each view creation
 * publishes a screen-view event and then installs NotificationsScreen with three callbacks: a
 * row-CTA tap logger, a per-notification action handler, and a back handler. The action handler
 * always marks the notification viewed first. On Dismiss it opens the deeplink in the app or
 * through openLink. On Expand it logs a row tap and dispatches a DashboardEvent carrying the
 * model.
 */
package notifications

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.dashboard.activities.DashboardEvent
import com.atm.atm.features.notifications.viewmodels.NotificationsViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import android.net.Uri
import app.common.parseUri
import app.ui.util.openLink
import com.atm.sdk.databinding.FragmentComposeFullScreenGenericBinding as ComposeBinding
import id.ActionButtonListener
import javax.inject.Inject
import notificationdetail.NotificationsScreen
import app.notifications.ui.NotificationEvent
import app.common.viewmodel.viewBinding

class NotificationsFragment : BaseFragment(R.layout.fragment_compose_full_screen_generic), ActionButtonListener {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  // View models
  private val viewModel: NotificationsViewModel by lazy {
    ViewModelProvider(this, viewModelFactory).get(NotificationsViewModel::class.java)
  }

  private val binding: ComposeBinding by viewBinding(ComposeBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.publishEvent("screen_view.notifications")
    initView()
  }

  private fun initView() {
    // Only exceptions raised while setContent installs the content are caught here; the callbacks
    // run later on user input, outside this try, so errors in them are not swallowed.
    try {
      binding.composeView.setContent {
        NotificationsScreen(
          viewModel.loadingState,
          (activity as DashboardActivity).notificationsState,
          {
            viewModel.publishEvent(
              "button_tap.notification_row_cta",
              it.toMap()
            )
          }, { notificationContentModel, actionType ->
            (activity as DashboardActivity).markNotificationViewed(notificationContentModel.actionId)
            // A Dismiss whose deeplink is null, and any action type other than Dismiss or Expand,
            // ends after marking the notification viewed.
            if (actionType == NotificationEvent.Dismiss) {
              notificationContentModel.deeplink?.let { deeplink ->
                if (parseUri(Uri.parse(deeplink)) != null) {
                  (activity as DashboardActivity).openDeepLink(deeplink)
                } else {
                  openLink(
                    context,
                    deeplink,
                    activity as DashboardActivity
                  )
                }
              }
            } else if (actionType == NotificationEvent.Expand) {
              viewModel.publishEvent(
                "button_tap.notification_row",
                notificationContentModel.toMap()
              )
              (activity as DashboardActivity).dispatchEvent(
                DashboardEvent.NotificationEvent(
                  notificationContentModel
                )
              )
            }
          }, {
            (activity as DashboardActivity).onBackPressed()
          })
      }
    } catch (e: Exception) {
      // Failures while setting up the content are ignored
    }
  }

  companion object {
    /**
     * Takes no arguments because the list comes from the activity; it slides in from the right and
     * is added to the back stack.
     */
    fun create() = BaseActivity.Nav(
      fragment = NotificationsFragment(),
      tag = "NotificationsFragment",
      addToBackStack = true,
      transition = FragmentTransition.SlideFromRight,
      fragmentTransaction = ViewMode.Expanded
    )
  }
}
