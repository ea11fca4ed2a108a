/*
 * Supplies a ViewPager with three fixed tabs of the order screen: menu categories, recent orders
 * and favorites. The titles are read from string resources once, in the constructor.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.MenuCategoryFragment;

/**
 * A pager adapter that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */

public class OrderViewerPager extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    private final String[] pageTitles;
    /**
     * Must stay in step with the three entries in pageTitles and the branches of getItem.
     */
    final int pageCount = 3;
    private final Context context;

    public OrderViewerPager(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        String titles[] = {
                context.getString(R.string.orderMenuHeader),
                context.getString(R.string.orderRecentHeader),
                context.getString(R.string.orderFavoriteHeader)
        };
        this.pageTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the menu and 1 is recents; every other position falls through to
        // favorites, which within getCount means 2.
        if (position == 0) {
            return MenuCategoryFragment.getInstance();
        } else if(position ==1){
           return OrderRecentsFragment.getInstance();
        }else
            return OrderFavoritesFragment.getInstance();

    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the array directly, so a position outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        return pageTitles[position];
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
