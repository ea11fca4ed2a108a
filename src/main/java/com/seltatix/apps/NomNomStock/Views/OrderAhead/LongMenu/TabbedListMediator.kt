package com.seltatix.apps.NomNomStock.Views.OrderAhead.LongMenu

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

/**
 * Keeps the long menu's tabs and list in step, beside TabViewCompositeClickListener. Tab i goes
 * with list position indices[i]: tapping a tab scrolls that position to the top
 * of the list, and scrolling the list selects the tab of the topmost position shown. The list
 * needs a LinearLayoutManager.
 */
class TabbedListMediator(
    private val recyclerView: RecyclerView,
    private val tabLayout: TabLayout,
    private val indices: List<Int>
) {
    /**
     * Must run once the tabs exist and the list has its adapter.
     */
    fun attach() {
        val clickListener = TabViewCompositeClickListener(tabLayout)
        // The tab view selects its tab itself after its click listener returns.
        clickListener.addListener { _, position ->
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(indices[position], 0)
        }
        clickListener.build()

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A jump from a tab tap reports no distance; only a real scroll moves the tab, so
                // a tapped tab near the end of the list stays selected.
                if (dx == 0 && dy == 0) return
                val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val tabPosition = indices.indexOfLast { it <= first }
                if (tabPosition >= 0 && tabLayout.selectedTabPosition != tabPosition) {
                    tabLayout.selectTab(tabLayout.getTabAt(tabPosition))
                }
            }
        })
    }
}
