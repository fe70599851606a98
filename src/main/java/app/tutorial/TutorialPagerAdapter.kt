package app.tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.x_2

import app.registration.fragments.TutorialPageFragment

import com.atm.atm.features.registration.models.TutorialPage

class TutorialPagerAdapter(
    fm: FragmentManager,
    private val tourPages: List<TutorialPage>
) : x_2(fm) {

    // Page count
    override fun d() = tourPages.size

    // Fragment for the page at the given position
    override fun p(position: Int): Fragment {
        // Position must be below tourPages.size or the lookup throws; each page also receives the
        // total page count.
        return TutorialPageFragment.newInstance(tourPages[position], tourPages.size)
    }
}
