/*
 * Shows a swipeable tutorial built from a list of pages passed in the fragment arguments.
 * newInstance stores the list in a bundle, and onViewCreated copies it into pages. A pager adapter
 * on childFragmentManager is attached only when the list is not empty. The page indicator is then
 * set up and linked to page changes.
 */
package app.registration.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.common.viewmodel.FragmentViewBindings
import app.tutorial.TutorialPagerAdapter
import databinding.TutorialCarouselBinding
import com.atm.atm.features.registration.models.TutorialPage
import com.atm.atm.features.registration.viewmodels.TutorialViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import id.ActionButtonListener
import javax.inject.Inject

class TutorialCarouselFragment : BaseFragment(R.layout.fragment_tutorial_carousel),
ActionButtonListener {

    companion object {
        fun newInstance(list: ArrayList<TutorialPage>): TutorialCarouselFragment {
            return TutorialCarouselFragment()
              .apply {
                  val bundle = Bundle()
                  // This key must match the one read back in onViewCreated.
                  bundle.putParcelableArrayList("bundle_tour_pages", list)
                  arguments = bundle
              }
        }
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private var currentPosition = 0

    private val viewModel: TutorialViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(TutorialViewModel::class.java)
    }
    private val binding: TutorialCarouselBinding by FragmentViewBindings(
        this,
          TutorialCarouselBinding::bind)

    private val pageScales: SparseArray<Float> = SparseArray()
    private val pageOffsets: SparseArray<Float> = SparseArray()
    private val pages = arrayListOf<TutorialPage>()

    private fun setupPager() {
        when {
            // With no pages, the carousel gets no adapter, but the indicator is still set up with
            // a count of zero.
            pages.isNotEmpty() -> {
                val adapter = TutorialPagerAdapter(childFragmentManager, pages)
                binding.carousel.apply {
                    this.adapter = adapter
                    // Keeps up to five pages on each side of the current one alive, so a tutorial
                    // of up to eleven pages is never rebuilt while swiping.
                    offscreenPageLimit = 5
                    addOnPageChangeListener(binding.pageIndicator.onPageChangeListener)
                }
            }
        }
    }

  @SuppressLint("ClickableViewAccessibility")
  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    val baseActivity = activity as BaseActivity

    viewModel.publishEvent("tutorial_start")

    // The pages field outlives the view, so this guard stops the pages from being appended a
    // second time when onViewCreated runs again.
    if (pages.isEmpty()) {
      // If the argument is missing, the list starts empty.
      pages.addAll(arguments?.getParcelableArrayList("bundle_tour_pages")
                     ?: arrayListOf())
    }

    // The indicator is sized to the number of pages
    currentPosition = pages.size
    setupPager()
    binding.pageIndicator.setup(currentPosition)
    binding.pageIndicator.refresh(binding.carousel.currentItem)
  }
}
