/*
 * Adapts TabLayout's three-callback listener to one lambda that runs only when a tab becomes
 * selected; reselection and unselection do nothing.
 */
package com.zaltelor.mobile.offers.results.presentation.view

import com.google.android.material.tabs.TabLayout

class TabSelectedListener(
    private val onTabSelected: (TabLayout.Tab) -> Unit
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabSelected(tab: TabLayout.Tab) {
        onTabSelected.invoke(tab)
    }
}
