/*
 * Hosts the tutorial carousel. start() launches the activity for a result, passing a list of
 * TutorialPage items in the intent. onCreate hands that list to a TutorialCarouselFragment, but
 * only on first creation. A back press either pops a fragment or publishes a skip event and closes
 * the activity.
 */
package com.atm.atm.features.registration.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.features.registration.models.TutorialPage
import com.atm.atm.features.registration.viewmodels.TutorialViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.util.AppLog
import com.atm.atm.shared.util.hideKeyboardIfShown
import dagger.android.DispatchingAndroidInjector
import app.ui.binding.TutorialBinding
import app.registration.fragments.TutorialCarouselFragment

class TutorialActivity : BaseActivity() {

    /**
     * Resolved on first use through viewModelFactory, so it must not be read before that factory
     * is available.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(TutorialViewModel::class.java) }

    private val binding  by lazy(LazyThreadSafetyMode.NONE) { TutorialBinding.inflate(layoutInflater) }

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override val eventPublisherViewModel: TutorialViewModel get() = viewModel

    /**
     * Reports RESULT_OK to the activity that called start() with request code 1026.
     */
    fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {

        // Hides the keyboard for the currently focused view, if any, before popping a fragment or
        // closing.
        currentFocus?.let { hideKeyboardIfShown(this@TutorialActivity, it) }

        when {
            // If we're not on our last page, do a navigation up
            supportFragmentManager.backStackEntryCount > 1 -> supportFragmentManager.popBackStack()

            // Otherwise, close the activity
            else -> {

                // Register that we're skipping the tutorial
                eventPublisherViewModel.publishEvent("tutorial_skip")

                // Finishes without calling setResult, so the caller receives the default
                // RESULT_CANCELED rather than RESULT_OK.
                finish()

            }
        }

    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        updateStatusBarAppearance(false)

        setContentView(binding.root)

        // Apply the transition to load the carousel
        overridePendingTransition(R.anim.appear_instant, R.anim.slide_out_bottom)

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // carousel itself and adding it again would stack a second copy. A missing pages extra
        // gives an empty list.
        if (savedInstanceState == null) {
            navigateAndPop(
                TutorialCarouselFragment.newInstance(
                    intent.getParcelableArrayListExtra<TutorialPage>("extras_tutorial_pages") ?: arrayListOf()
                ),
                "TutorialCarouselFragment"
            )
        }

        // Set keyboard functionality
        setKeyboardEnabled(true)
    }

    companion object {

        /**
         * A null tutorialPages is stored in the intent as null, and onCreate then falls back to an
         * empty list.
         */
        fun start(activity: Activity, tutorialPages: ArrayList<TutorialPage>?) {
            AppLog.log("TutorialActivity", "Navigate Activity: TutorialActivity")
            val intent = Intent(activity, TutorialActivity::class.java)
            intent.putParcelableArrayListExtra("extras_tutorial_pages", tutorialPages)
            activity.startActivityForResult(intent, 1026)
        }

    }

}
