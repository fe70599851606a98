/*
 * Plays a staged congratulations sequence and then opens the invest destination on the dashboard.
 * The title and subtitle each run a chain of slide animations driven by their own step counter:
 * every onAnimationEnd bumps the counter, builds the next TranslateAnimation and re-attaches the
 * same listener, until step 4 ends the chain. On view creation it logs an event, hides the
 * dashboard bottom bar, starts the animations, observes portfolioNavigation and asks the view
 * model to fire it with 5500. The first name comes from the arguments written by create.
 */
package com.atm.atm.features.invest.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentInvestKycCongratsBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import app.common.Destination
import com.atm.atm.features.invest.viewmodels.InvestKYCCongratsViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import javax.inject.Inject
import id.ActionButtonListener
import app.common.viewmodel.viewBinding

class InvestKycCongratsFragment : BaseFragment(R.layout.fragment_invest_kyc_congrats),
    ActionButtonListener {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(InvestKYCCongratsViewModel::class.java) }
    private val binding by viewBinding(FragmentInvestKycCongratsBinding::bind)

    /**
     * Count of finished title animations; 1 to 3 pick the next slide, and any higher value stops
     * the chain. The subtitle counter below works the same way.
     */
    private var nameAnimStep = 0
    private var subtitleAnimStep = 0

    /**
     * Moves the view only vertically, in pixels, over 400 ms at constant speed after startOffset;
     * fillAfter holds the end position, so a view left at -100 stays there until its next
     * animation starts.
     */
    private fun createSlideAnimation(fromY: Float, toY: Float, startOffset: Long): TranslateAnimation {
        return TranslateAnimation(0f, 0f, fromY, toY).apply {
            duration = 400L
            fillAfter = true
            isFillEnabled = true
            this.startOffset = startOffset
            interpolator = LinearInterpolator()
        }
    }

    private fun startAnimations() {
        // The title rises from 100 px below at once, while the subtitle rises from 80 px below
        // after 500 ms.
        var titleAnimation: TranslateAnimation? = createSlideAnimation(100f, 0f, 0)
        var subtitleAnimation: TranslateAnimation? = createSlideAnimation(80f, 0f, 500)

            titleAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    nameAnimStep += 1

                    // Title timeline: rise 400 ms; hold 1000 then exit to -100 (1400); new text
                    // rises (400); hold and exit again (1400), about 3.6 s in total.
                    when (nameAnimStep) {
                        1 -> {
                            titleAnimation = createSlideAnimation(0f, -100f, 1000)
                        }
                        2 -> {
                            // The text is swapped while the title sits off position at -100;
                            // orEmpty turns a missing name into an empty string.
                            binding.titleText.text = resources.getString(R.string.welcome_first_name, getFirstName().orEmpty())
                            binding.titleText.gravity = Gravity.CENTER
                            titleAnimation = createSlideAnimation(100f, 0f, 0)
                        }
                        3 -> {
                            titleAnimation = createSlideAnimation(0f, -100f, 1000)
                        }
                        else -> {
                            titleAnimation = null
                        }
                    }

                    // For steps 1 to 3 the same listener goes onto the new animation so its end
                    // advances the counter again; at step 4 the animation is null and the chain
                    // stops.
                    titleAnimation?.let { animation ->
                        animation.setAnimationListener(this)
                        binding.titleText.animation = titleAnimation
                        binding.titleText.animation?.start()
                    }
                }})


            subtitleAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    subtitleAnimStep += 1

                    // Subtitle timeline: 500 ms delay plus 400 ms rise, then 1400, 400 and 1400,
                    // about 4.1 s in total.
                    when (subtitleAnimStep) {
                        1 -> {
                            subtitleAnimation = createSlideAnimation(0f, -100f, 1000)
                        }
                        2 -> {
                            binding.subtitleText.text = resources.getString(R.string.to_atm_investing)
                            binding.subtitleText.gravity = Gravity.CENTER
                            subtitleAnimation = createSlideAnimation(100f, 0f, 0)

                            // animationView starts together with the subtitle's second entrance.
                            binding.animationView.playAnimation()
                            binding.animationView.resumeAnimation()
                        }
                        3 -> {
                            subtitleAnimation = createSlideAnimation(0f, -100f, 1000)
                        }
                        else -> {
                            subtitleAnimation = null
                        }
                    }

                    subtitleAnimation?.let { animation ->
                        animation.setAnimationListener(this)
                        binding.subtitleText.animation = subtitleAnimation
                        binding.subtitleText.animation?.start()
                    }
                }})

        // Only the first animation of each chain is started here; every later step is started from
        // the listeners.
        binding.titleText.animation = titleAnimation
        binding.titleText.animation?.start()

        binding.subtitleText.animation = subtitleAnimation
        binding.subtitleText.animation?.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.publishEvent(
            "invest_success"
        )

        (activity as? DashboardActivity)?.setBottomBarVisible(false)

        startAnimations()
        observeViewModel()
        // Navigation is requested with 5500, which is longer than both animation chains above when
        // read as milliseconds.
        viewModel.navigateToPortfolioScreen(5500)
    }

    private fun getFirstName(): String?
    {
        // Reads the same key that create writes.
        return arguments?.getString("extra_user_first_name")
    }

    private fun observeViewModel()
    {
        viewModel.portfolioNavigation.observe(viewLifecycleOwner, Observer<Boolean?> { event: Boolean? ->
            if(event == null)
                return@Observer

                (activity as DashboardActivity).openDestination(Destination.InvestDestination)
            // Clearing the value stops a re-attached observer from opening the destination again.
            viewModel.portfolioNavigation.value = null
        })
    }

    companion object {
        /**
         * firstName may be null; it is stored under the key that getFirstName reads, and the
         * screen opens with a fade in Expanded view mode.
         */
        fun create(firstName: String?): BaseActivity.Nav {
            return BaseActivity.Nav(
                InvestKycCongratsFragment().also {
                    it.arguments = Bundle().also { argsBundle ->
                        argsBundle.putString("extra_user_first_name", firstName)
                    }
                }, "InvestKYCCongratsFragment", true, FragmentTransition.Fade, ViewMode.Expanded)
        }
    }
}
