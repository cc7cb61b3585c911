/*
 * Supplies the home screen's ViewPager with its page fragments and also acts as the pager's
 * page-change listener. FragmentStatePagerAdapter creates or restores each page's fragment.
 * instantiateItem records the live fragment in an array indexed by position, and destroyItem
 * clears that slot. onPageSelected can therefore call onWelcomeShown only on a fragment that
 * currently exists. Selection callbacks arrive only once the adapter is also added to the pager as
 * its OnPageChangeListener.
 */
package com.zaltelor.mobile.homepager

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zaltelor.mobile.fragments.home.HomePageBaseFragment
import com.zaltelor.mobile.fragments.home.HomePageDashboardFragment
import com.zaltelor.mobile.fragments.home.HomePageIntroFragment
import com.zaltelor.mobile.fragments.home.HomePageNotificationsFragment
import com.zaltelor.mobile.fragments.home.HomePageReportFragment

internal class HomePagerAdapter(
    fm: FragmentManager,
    private val pageCount: Int
) : FragmentStatePagerAdapter(fm), ViewPager.OnPageChangeListener {

    /**
     * Slots stay null until instantiateItem fills them. getItem handles only positions 0 to 3, so
     * with a pageCount above 4 the pager's request for position 4 throws IllegalArgumentException.
     */
    private val fragments = arrayOfNulls<HomePageBaseFragment>(pageCount)

    override fun getCount() = pageCount

    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> return HomePageIntroFragment()
            1 -> return HomePageDashboardFragment()
            2 -> return HomePageReportFragment()
            3 -> return HomePageNotificationsFragment()
        }
        throw IllegalArgumentException("Unexpected position $position")
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // override to retrieve the fragment instance to access it as HomePageBaseFragment
        val fragment = super.instantiateItem(container, position) as HomePageBaseFragment
        // The fragment is stored here rather than in getItem because the FragmentManager can
        // restore a saved fragment without calling getItem. Such a fragment still passes through
        // instantiateItem, so it is recorded too.
        fragments[position] = fragment
        return fragment
    }

    // drops the cached fragment of a page that is being removed
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragments[position] = null
        super.destroyItem(container, position, `object`)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    // tells the fragment of the given page, if it is alive, that its page was selected
    override fun onPageSelected(position: Int) {
        fragments[position]?.onWelcomeShown()
    }
}
