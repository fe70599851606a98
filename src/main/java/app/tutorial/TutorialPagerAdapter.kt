/*
 * Feeds a fixed list of tutorial pages to a ViewPager through FragmentStatePagerAdapter, creating
 * one TutorialPageFragment for each position when the pager asks for it.
 */
package app.tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import app.registration.fragments.TutorialPageFragment

import com.atm.atm.features.registration.models.TutorialPage

class TutorialPagerAdapter(
    fm: FragmentManager,
    private val tourPages: List<TutorialPage>
) : FragmentStatePagerAdapter(fm) {

    // Page count
    override fun getCount() = tourPages.size

    // Fragment for the page at the given position
    override fun getItem(position: Int): Fragment {
        // Every page fragment receives the total page count along with its own page data.
        return TutorialPageFragment.newInstance(tourPages[position], tourPages.size)
    }
}
