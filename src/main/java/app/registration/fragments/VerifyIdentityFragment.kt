/*
 * Runs the identity-verification step as a stack of cards, with one visible at a time and manual
 * scrolling turned off in the layout manager. On view creation it sets up the stack, subscribes to
 * the view model, fetches the onboarding questions and updates the activity's progress. The cards
 * come from the view model's card LiveData. When the view model emits a Top or Bottom card event,
 * the fragment installs the matching swipe animation, swipes the top card and clears the event.
 * The position of each card that disappears is passed to onStepChanged. Places are cleared in the
 * view model when the view is destroyed.
 */
package app.registration.fragments

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.viewmodel.viewBinding
import app.di.ListItemAdapter
import app.ui.binding.FragmentVerifyIdentityBinding
import cardstack.AnimationDuration
import cardstack.CardEvent
import cardstack.CardSwipeListener
import cardstack.SwipeOptions
import com.atm.atm.features.registration.activities.RegistrationActivity
import com.atm.atm.features.registration.viewmodels.RegistrationViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseFragment
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import id.ActionButtonListener
import javax.inject.Inject

class VerifyIdentityFragment : BaseFragment(R.layout.fragment_verify_identity),
    ActionButtonListener, CardSwipeListener {

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val binding by viewBinding(FragmentVerifyIdentityBinding::bind)

    /**
     * Shared with the host activity and resolved once. A null cached while the fragment is
     * detached stays null.
     */
    val viewModel: RegistrationViewModel? by lazy {
        activity?.run { ViewModelProvider(this, viewModelFactory).get(RegistrationViewModel::class.java) }
    }
    /**
     * One adapter per fragment instance, so it outlives re-created views and is re-attached in
     * setupCardStack.
     */
    private val adapter: ListItemAdapter by lazy { ListItemAdapter() }

    /**
     * Built once on first swipe and reused for every later swipe in this direction.
     */
    private val topSwipeOptions: SwipeOptions by lazy {
        SwipeOptions.Builder().setDirection(CardEvent.Top).setDuration(AnimationDuration.Normal.duration)
            .setInterpolator(AccelerateInterpolator()).build()
    }

    private val bottomSwipeOptions: SwipeOptions by lazy {
        SwipeOptions.Builder().setDirection(CardEvent.Bottom).setDuration(AnimationDuration.Normal.duration)
            .setInterpolator(AccelerateInterpolator()).build()
    }

    init {
        // Runs in the constructor, before any lifecycle callback.
        setStatusBarFlag(false)
    }

    private fun setupCardStack() {
        binding.cardStackView.apply {
            ViewCompat.setOnApplyWindowInsetsListener(this) { v: View, insets: WindowInsetsCompat ->
                applyWindowInsets(
                    v,
                    insets
                )
            }
            // The fragment is passed as the listener, so the card callbacks at the end of this
            // class are driven by this layout manager.
            layoutManager = CardStackLayoutManager(this@VerifyIdentityFragment.context, this@VerifyIdentityFragment).apply {
                setVisibleCount(1)
                setDirections(CardEvent.ENABLED_DIRECTIONS)
                setCanScrollHorizontal(false)
                setCanScrollVertical(false)
            }
            // Qualified because inside apply a bare adapter would refer to the view's own
            // property.
            adapter = this@VerifyIdentityFragment.adapter
        }
    }

    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // apply the bottom window inset as bottom padding of the view
        v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
        return insets
    }

    private fun observeViewModel() {
        observeErrors(viewModel?.errorEvents)
        // observe cards
        viewModel?.getCards()?.observe(viewLifecycleOwner, Observer { cards ->
            cards?.let {
                // Null lists are ignored, keeping the cards already shown.
                adapter.submitList(cards)
            }
        })

        // observe card events
        viewModel?.getCardEvents()?.observe(viewLifecycleOwner, Observer { event ->
            event?.let { direction ->
                when (direction) {
                    // The layout manager gets the options for this direction before swipe() is called
                    // on the view.
                    CardEvent.Top -> {
                        applyTopSwipeOptions()
                        binding.cardStackView.swipe()
                    }
                    CardEvent.Bottom -> {
                        applyBottomSwipeOptions()
                        binding.cardStackView.swipe()
                    }
                    else -> {}
                }

                // reset event to null
                viewModel?.getCardEvents()?.value = null
            }
        })
    }

    /**
     * The safe cast makes this a no-op if a different layout manager is installed.
     */
    private fun applyBottomSwipeOptions() {
        (binding.cardStackView.layoutManager as? CardStackLayoutManager)?.setSwipeAnimationSetting(bottomSwipeOptions)
    }

    private fun applyTopSwipeOptions() {
        (binding.cardStackView.layoutManager as? CardStackLayoutManager)?.setSwipeAnimationSetting(topSwipeOptions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, not only when the fragment is finally removed.
        viewModel?.clearPlaces()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCardStack()
        observeViewModel()
        // The observers are registered before the fetch starts.
        viewModel?.fetchOnboardingQuestions()
        (activity as RegistrationActivity).updateProgress()
    }

    // CardSwipeListener callbacks
    override fun onCardSwiped(direction: CardEvent) {
    }

    override fun onCardDragged(direction: CardEvent, ratio: Float) {
    }

    override fun onCardRewound() {
    }

    override fun onCardDisappeared(view: View, position: Int) {
        // Only this callback reports to the view model, with the adapter position of the card that
        // was submitted and swiped away; the identity card is the only one, and it shows first.
        viewModel?.onStepChanged(position)
    }

    override fun onCardCanceled() {
    }

    override fun onCardAppeared(view: View, position: Int) {
    }
}
