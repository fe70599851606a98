/*
 * Shows a reward screen inside a ComposeView, built from a parcelable model passed through the
 * fragment arguments. createScreen stores the model in a Bundle and wraps the fragment in a
 * navigation entry that goes on the back stack and slides in from the bottom. Each time the view
 * is created, the fragment publishes a screen-view event through a view model shared with the host
 * activity, then renders. If the model is missing, it presses back instead of rendering. Closing
 * the screen from its content also goes through the activity's back handling.
 */
package app.solvalin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.taldavia.composables.screens.BrazeRewardCommContentModel
import com.atm.atm.features.taldavia.composables.screens.RewardedScreen
import com.atm.atm.features.taldavia.viewmodels.TaldaviaViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import com.atm.sdk.databinding.FragmentComposeFullScreenGenericBinding
import app.common.viewmodel.viewBinding
import id.ActionButtonListener
import javax.inject.Inject

class BrazeRewardFragment : BaseFragment(R.layout.fragment_compose_full_screen_generic),
    ActionButtonListener {

    init {
        // This runs at construction, before any lifecycle callback such as onViewCreated.
        this.setStatusBarFlag(false)
    }

    private val binding: FragmentComposeFullScreenGenericBinding by viewBinding(FragmentComposeFullScreenGenericBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is scoped to the activity, so it is shared with other fragments in the same
     * host; the factory must be injected before its first access in onViewCreated.
     */
    private val viewModel by activityViewModels<TaldaviaViewModel> { viewModelFactory }

    /**
     * The model is read from the arguments on every access and is null when there are no arguments
     * or the key is absent.
     */
    private val model: BrazeRewardCommContentModel?
        get() = arguments?.getParcelable(EXTRA_MODEL)

    companion object {

        private const val EXTRA_MODEL = "extra_model"
        // Keeping the model in the arguments rather than in a field lets it survive when the
        // system recreates the fragment.
        fun createScreen(model: BrazeRewardCommContentModel): BaseActivity.Nav {
            return BaseActivity.Nav(
                fragment = BrazeRewardFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(EXTRA_MODEL, model)
                    }
                },
                tag = "BrazeRewardFragment",
                addToBackStack = true,
                transition = FragmentTransition.SlideInBottom,
                fragmentTransaction = ViewMode.Expanded,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This event fires every time the view is created, including when the screen comes back
        // from the back stack. The type param is sent only for taldavia content.
        viewModel.publishEvent(
            "screen_view.reward_given",
            data = if (model?.containsTaldavia() == true) mapOf("type" to "taldavia") else null
        )
        renderContent()
        setupListeners()
    }

    private fun renderContent() {
        // The local non-null copy shadows the property, so the content lambda captures one fixed
        // model instead of reading the arguments again.
        val model = this.model ?: run {
            // Nothing to show without a model, so leave the screen
            (activity as? DashboardActivity)?.onBackPressed()
            // Returning here skips setContent, although setupListeners still runs afterwards in
            // onViewCreated.
            return
        }
        
        binding.composeView.setContent {
            RewardedScreen(
                contentModel = model,
                onClick = { (activity as? DashboardActivity)?.onBackPressed() }
            )
        }
    }

    private fun setupListeners() {

    }
}
