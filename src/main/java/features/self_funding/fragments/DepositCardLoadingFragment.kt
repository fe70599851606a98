/*
 * Shows a loading screen for the self-funding flow: a compose view inside a swipe-refresh layout
 * whose spinner follows ObreRelViewModel.loadingState, with a top bar above and a button at the
 * bottom. The view model comes from the hosting activity, so its init() call and the events posted
 * here reach every screen that shares it. The back and menu icons both post
 * ObreRelEvent.Outcome.ToggleStatus(false) to depositStatusEvents instead of navigating directly,
 * which leaves the reaction to whatever observes that LiveData.
 */
package features.self_funding.fragments

import id.ActionButtonListener
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.common.viewmodel.viewBinding
import app.ui.atom.ATMButton
import app.ui.atom.NavType
import com.atm.atm.databinding.FragmentComposableFullScreenRefreshableBinding
import com.atm.atm.features.self_funding.viewmodels.ObreRelEvent
import com.atm.atm.features.self_funding.viewmodels.ObreRelViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import app.ui.util.styleSwipeRefreshLayout
import compose.molecule.TopNavBar
import compose.template.CardBaseScreen
import javax.inject.Inject
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource


class DepositCardLoadingFragment : BaseFragment(R.layout.fragment_composable_full_screen_refreshable), ActionButtonListener {

    companion object {
        /**
         * Builds the navigation descriptor: a fresh instance, tagged with the class name, added to
         * the back stack and shown with a fade.
         */
        fun newInstance() =
            BaseActivity.Nav(
                DepositCardLoadingFragment(),
                "DepositCardLoadingFragment",
                true,
                FragmentTransition.Fade
            )
    }

    /**
     * Field-injected; it must be set before onViewCreated, since the lazily created viewModel
     * reads it on first use.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Shared with the other self-funding screens through the hosting activity
    private val viewModel: ObreRelViewModel by activityViewModels { viewModelFactory }

    private val binding: FragmentComposableFullScreenRefreshableBinding by viewBinding(FragmentComposableFullScreenRefreshableBinding::bind)

    /**
     * Disabling the layout stops pull-to-refresh and leaves only the spinner that observeLoading
     * sets.
     */
    fun setUpLoader() {
        binding.srlLoader.apply {
            styleSwipeRefreshLayout()
            isEnabled = false
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpLoader()
        observeLoading()
        viewModel.init()

        binding.composeView.setContent {
            CardBaseScreen {
                Column(
                    modifier = Modifier.statusBarsPadding().navigationBarsPadding().fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // postValue can be called from any thread and delivers later on the main
                    // thread; if both icons fire before delivery, observers see a single
                    // ToggleStatus(false).
                    TopNavBar(
                        startPadding = 12.dp,
                        endPadding = 12.dp,
                        startNav = NavType.Icon.Back,
                        startAction = { viewModel.depositStatusEvents.postValue(ObreRelEvent.Outcome.ToggleStatus(false)) },
                        endNav = NavType.Icon.Menu,
                        endAction = { viewModel.depositStatusEvents.postValue(ObreRelEvent.Outcome.ToggleStatus(false)) }
                    )
                    // Takes all free height, so the button sits at the bottom with a 16dp gap
                    // below it.
                    Spacer(Modifier.weight(1f))
                    ATMButton(onClick = {}, content = loadingButtonContent)
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
    }

    fun observeLoading() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed; null values
        // leave the spinner unchanged.
        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            loading?.let { binding.srlLoader.isRefreshing = loading }
        }
    }
}


/**
 * Kept at top level so ATMButton receives the same lambda on every recomposition; it renders one
 * Text whose label comes from a string resource.
 */
val loadingButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.empty))
}
