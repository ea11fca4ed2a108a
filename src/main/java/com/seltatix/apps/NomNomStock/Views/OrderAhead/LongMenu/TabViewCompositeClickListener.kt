/*
 * Fans each TabLayout tab click out to a shared list of callbacks by replacing every tab view's
 * click listener. The list is read at click time, so callbacks may be added or removed at any
 * point. build must run after the tabs exist, because only tabs present then are wired.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.LongMenu

import android.view.View
import com.google.android.material.tabs.TabLayout

class TabViewCompositeClickListener(private val mTabLayout: TabLayout) {
    private val listenerList =
        ArrayList<(tab: TabLayout.Tab, position: Int) -> Unit>()

    private fun notifyTabClicked(listener: TabViewCompositeClickListener, i: Int, view: View) {
        for (tabListener in listener.listenerList) {
            val tab = listener.mTabLayout.getTabAt(i)!!
            // Callbacks run only when the clicked tab is not already selected, so tapping the
            // current tab notifies no one.
            if (!tab.isSelected) {
                val tab1 = listener.mTabLayout.getTabAt(i)!!
                tabListener(tab1, i)
            }
        }
    }

    val listeners: MutableList<(tab: TabLayout.Tab, position: Int) -> Unit>
        get() = listenerList

    fun addListener(listener: (tab: TabLayout.Tab, position: Int) -> Unit) {
        listenerList.add(listener)
    }

    fun build() {
        for (i in 0 until mTabLayout.tabCount) {
            val tab = mTabLayout.getTabAt(i)!!
            tab.view.setOnClickListener { view -> notifyTabClicked(this, i, view) }
        }
    }

    fun removeListener(listener: (tab: TabLayout.Tab, position: Int) -> Unit) {
        listenerList.remove(listener)
    }
}
