/*
 * Shows one notification drawer as a Compose screen, built from a content model stored in the
 * fragment arguments. On view creation it publishes a screen-view event through the injected view
 * model, then renders the screen with click handlers. Those handlers publish optional analytics
 * strings, then close the drawer, open the bank-link screen or launch the CTA link. newInstance
 * packs the model and describes how the fragment is shown.
 */
package com.atm.atm.shared.ui.braze.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import app.cashadvance.fragments.CashAdvanceLinkBankFragment
import com.atm.atm.databinding.FragmentGenericComposeViewBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import com.atm.atm.shared.ui.braze.viewmodels.NotificationDrawerFragmentViewModel
import app.braze.drawer.NotificationDrawerScreen
import id.ActionButtonListener
import java.util.LinkedHashMap
import javax.inject.Inject
import app.common.viewmodel.FragmentViewBindings.viewBinding

class NotificationDrawerFragment : BaseFragment(R.layout.fragment_generic_compose_view),
    ActionButtonListener {
    init {
        // Runs at construction, before any lifecycle callback.
        setStatusBarFlag(false)
    }

    private val binding: FragmentGenericComposeViewBinding by viewBinding(this, FragmentGenericComposeViewBinding::bind)

    /**
     * The view model is created on first use, which happens in onViewCreated after injection.
     * Reading it before viewModelFactory is injected throws, since that field is lateinit.
     */
    val viewModel: NotificationDrawerFragmentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(NotificationDrawerFragmentViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no model in the arguments nothing runs: no event is published and the compose view
        // gets no content.
        contentModel?.run {
            viewModel.publishEvent(
                "screen_view.notification_drawer",
                LinkedHashMap<String, String>().apply {
                    // Insertion order is kept, with the three fixed keys first. Each optional key
                    // below is added only when its field is non-null, so absent values are left
                    // out rather than sent empty.
                    put("title", title)
                    put("description", description)
                    put("class_type", "notification_drawer")

                    if (mcid != null) {
                        put("mcid", mcid)
                    }

                    if (ctaUrl != null) {
                        put("cta_url", ctaUrl)
                    }

                    if (imageUrl != null) {
                        put("image_url", imageUrl)
                    }

                    if (cta != null) {
                        put("cta", cta)
                    }
                }
            )

            // Inside this block, this refers to the model, so the screen and every handler read
            // the same instance.
            binding.composeView.setContent {
                NotificationDrawerScreen(
                    contentModel = this,
                    onCloseClick = {},
                    onGotItClick = { (activity as DashboardActivity).onBackPressed() },
                    onDismissClick = {
                        dismissCtaAnalytic?.run {
                            viewModel.publishEvent(this)
                        }
                        (activity as DashboardActivity).onBackPressed()
                    },
                    onCtaClick = {
                        ctaAnalytic?.run {
                            viewModel.publishEvent(this)
                        }
                        if (ctaType != null) {
                            (activity as DashboardActivity).onBackPressed()
                            // A typed action always closes the drawer first. Only
                            // CashAdvanceBankLink then navigates, to a newly created link-bank
                            // fragment.
                            if (ctaType == NotificationDrawerCTAType.CashAdvanceBankLink) {
                                val dashboardActivity = (activity as? DashboardActivity)
                                dashboardActivity?.navigate(CashAdvanceLinkBankFragment.create())
                            }
                        } else {
                            // For an untyped action, a URL opens through ACTION_VIEW without
                            // closing the drawer, and a missing handler is caught. With no URL,
                            // the button only closes the drawer.
                            if (ctaUrl != null) {
                                try {
                                    (activity as? DashboardActivity)?.startActivity(
                                        Intent(Intent.ACTION_VIEW)
                                            .setData(ctaUrl.toUri())
                                    )
                                } catch (e: ActivityNotFoundException) {
                                    // No installed app handles this link; the drawer stays on screen.
                                }
                            } else {
                                (activity as DashboardActivity).onBackPressed()
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * The model is read from the arguments on each access. It is null when arguments are missing
     * or hold nothing under the key.
     */
    private val contentModel: NotificationDrawerContentModel?
        get() = arguments?.getParcelable(BundleExtraContentModel)

    companion object {
        private const val BundleExtraContentModel = "bundle_extra_content_model"
        // Puts the model under BundleExtraContentModel, then wraps the fragment in a Nav that adds
        // it to the back stack and slides it up from the bottom in compact view mode.
        fun newInstance(contentModel: NotificationDrawerContentModel) =
            BaseActivity.Nav(
                fragment = NotificationDrawerFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(BundleExtraContentModel, contentModel)
                    }
                },
                tag = "NotificationDrawerFragment",
                addToBackStack = true,
                transition = FragmentTransition.SlideInBottom,
                fragmentTransaction = ViewMode.Compact,
            )
    }
}
