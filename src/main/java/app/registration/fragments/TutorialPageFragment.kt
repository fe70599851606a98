/*
 * Renders one page of a tutorial carousel from the TutorialPage and page count that newInstance
 * stores in its arguments. The page image is loaded into either the front or the behind image view
 * with dp side padding. The white area gets a concave or convex background, and the header, body
 * and call-to-action texts are filled in. The next button advances the host activity's ViewPager
 * until the last page, where it publishes a completion event and finishes the activity with a
 * result. The optional close button publishes a skip event and finishes the activity. The host
 * must be a TutorialActivity, because the casts below fail otherwise.
 */
package app.registration.fragments

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.common.viewmodel.viewBinding
import app.glide.ViewRequestManagers
import app.ui.binding.FragmentTutorialPageBinding
import com.atm.atm.features.registration.activities.TutorialActivity
import com.atm.atm.features.registration.models.TutorialPage
import com.atm.atm.features.registration.viewmodels.TutorialViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseFragment
import app.ui.util.dpToPx
import id.ActionButtonListener
import javax.inject.Inject

class TutorialPageFragment : BaseFragment(R.layout.fragment_tutorial_page),
    ActionButtonListener{

    companion object {
        /**
         * The bundle keys written here must match the ones read in tutorialLength and
         * onViewCreated.
         */
        fun newInstance(tutorialPage: TutorialPage, tutorialLength: Int) = TutorialPageFragment().apply {
            arguments = Bundle().apply {
                putParcelable("BUNDLE_TUTORIAL_PAGE", tutorialPage)
                putInt("BUNDLE_TUTORIAL_LENGTH", tutorialLength)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val binding by viewBinding(FragmentTutorialPageBinding::bind)

    /**
     * Scoped to this fragment, so each page holds its own TutorialViewModel instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(TutorialViewModel::class.java)
    }

    /**
     * Falls back to 5 only when there are no arguments at all. A bundle without the key yields 0
     * from getInt, which makes every page act as the last.
     */
    private val tutorialLength: Int
        get() = arguments?.getInt("BUNDLE_TUTORIAL_LENGTH") ?: 5

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the page argument is missing, nothing is bound and the buttons get no listeners.
        arguments?.getParcelable<TutorialPage>("BUNDLE_TUTORIAL_PAGE")?.let { tutorialPage ->

            if(tutorialPage.isContentImageInFront){
                ViewRequestManagers.getRequestManager(binding.pageImage).load(tutorialPage.imageResourceId).into(binding.pageImage)
                // The padding is converted from dp per page, with top and bottom kept at 0.
                binding.pageImage.setPadding(
                    dpToPx(tutorialPage.imagePaddingStartAmount, resources),
                    0,
                    dpToPx(tutorialPage.imagePaddingEndAmount, resources),
                    0
                )
            }else{
                ViewRequestManagers.getRequestManager(binding.pageImageBehind).load(tutorialPage.imageResourceId).into(binding.pageImageBehind)
                binding.pageImageBehind.setPadding(
                    dpToPx(
                        tutorialPage.imagePaddingStartAmount,
                        resources
                    ), 0, dpToPx(tutorialPage.imagePaddingEndAmount, resources), 0
                )
            }


            binding.bgWhiteConvexConcave.background = context?.let {
                ContextCompat.getDrawable(
                    it, if (tutorialPage.isWhiteAreaConcave) {
                        R.drawable.bg_white_concave
                    } else {
                        R.drawable.bg_white_convex
                    }
                )
            }

            binding.headerText.text = tutorialPage.headerText
            binding.bodyText.text = tutorialPage.bodyText

            binding.nextButton.text = tutorialPage.ctaText
            binding.nextButton.isActivated = tutorialPage.ctaIsActivated

            // The pager belongs to the activity's layout, not to this fragment, and is looked up
            // again each time the view is created.
            val viewPager =
                (activity as TutorialActivity).findViewById<ViewPager>(R.id.vp_tour_carousel)

            binding.nextButton.setOnClickListener {
                viewPager?.let {
                    // Worked example: with a length of 3, pressing next on items 0 and 1 moves to
                    // 1 and 2, and pressing it on item 2 completes the tutorial.
                    if (it.currentItem < tutorialLength - 1) {
                        it.setCurrentItem(it.currentItem + 1, true)
                    } else {
                        viewModel.publishEvent("tutorial_complete")
                        (activity as TutorialActivity).finishWithResult()
                    }
                }
            }

            if (tutorialPage.showCloseButton) {
                binding.closeFrame.visibility = View.VISIBLE
                binding.closeFrame.setOnClickListener {
                    viewModel.publishEvent("tutorial_skip")
                    activity?.finish()
                }
            } else {
                // GONE removes the frame from the layout, and no click listener is set on it.
                binding.closeFrame.visibility = View.GONE
            }
        }
    }
}
