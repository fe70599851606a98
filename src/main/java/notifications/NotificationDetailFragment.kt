/*
 * Shows a single notification full screen in a Compose view, built from a NotificationContentModel
 * stored in the fragment arguments. The companion create builds the instance with that model and
 * wraps it in a navigation descriptor that adds it to the back stack with a bottom slide-in. On
 * view creation the model is read back, a screen-view event is published through
 * NotificationsViewModel, and NotificationDetailScreen gets the model plus two callbacks. The
 * first callback logs a CTA tap, then closes the screen or opens the deeplink, and the second
 * callback only closes the screen.
 */
package notifications

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.notifications.models.NotificationContentModel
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
import notificationdetail.NotificationDetailScreen
import app.common.viewmodel.viewBinding

class NotificationDetailFragment : BaseFragment(R.layout.fragment_compose_full_screen_generic), ActionButtonListener {
  init {
    setStatusBarFlag(true)
  }

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  // View models
  private val viewModel: NotificationsViewModel by lazy {
    ViewModelProvider(this, viewModelFactory).get(NotificationsViewModel::class.java)
  }

  private val binding: ComposeBinding by viewBinding(ComposeBinding::bind)

  /**
   * Read from arguments on each access, so it is null when the fragment was built without
   * create(); showNotification then draws nothing and publishes no event.
   */
  private val contentModel: NotificationContentModel?
    get() = arguments?.getParcelable(EXTRA_NOTIFICATION_CONTENT_MODEL)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    showNotification()
  }

  private fun showNotification() {
    contentModel?.let { model ->
      viewModel.publishEvent(
        "screen_view.notification",
        model.toMap()
      )

      binding.composeView.setContent {
        NotificationDetailScreen(
          model, {
            viewModel.publishEvent(
              "button_tap.notification_cta",
              it.toMap()
            )
            // Branch order matters: when hasCtaOrDeeplink() is false the screen just closes; a
            // non-null deeplink that parseUri accepts is routed by the dashboard activity; every
            // other case, including a null deeplink, goes to openLink.
            when {
              !it.hasCtaOrDeeplink() -> goBack()
              it.deeplink != null && parseUri(Uri.parse(it.deeplink)) != null -> {
                (activity as DashboardActivity).openDeepLink(it.deeplink)
              }
              else -> {
                openLink(
                  context,
                  it.deeplink,
                  activity as DashboardActivity
                )
              }
            }
          }, {
            goBack()
          }
        )
      }
    }
  }

  /**
   * Assumes the host is DashboardActivity and leaves by its back handling, which pops this
   * back-stack entry.
   */
  fun goBack() {
    (activity as DashboardActivity).onBackPressed()
  }

  companion object {
    const val EXTRA_NOTIFICATION_CONTENT_MODEL = "extra_notification_content_model"

    fun create(contentModel: NotificationContentModel) = BaseActivity.Nav(
      fragment = NotificationDetailFragment().apply {
        this.arguments = Bundle().apply {
          putParcelable(EXTRA_NOTIFICATION_CONTENT_MODEL, contentModel)
        }
      },
      tag = "NotificationDetailFragment",
      addToBackStack = true,
      transition = FragmentTransition.SlideInBottom,
      fragmentTransaction = ViewMode.Expanded
    )
  }
}
