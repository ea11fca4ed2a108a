/*
 * Supplies the two pages of the favorites and recents pager. Position 0 is the favorite orders
 * fragment and position 1 is the recent orders fragment, each taken from that fragment's
 * getInstance factory, and the tab titles match.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.FavoriteRecentOrder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.OrderFavoritesFragment;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.OrderRecentsFragment;

public class FavoriteRecentAdapter extends FragmentPagerAdapter {

    public FavoriteRecentAdapter(@NonNull FragmentManager fm) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT moves only the visible page to the resumed state;
        // off-screen pages stay started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {

            case 0:
                fragment = OrderFavoritesFragment.getInstance();
                break;
            case 1:
                fragment = OrderRecentsFragment.getInstance();
                break;
            default:
                fragment = null;
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // When notifyDataSetChanged is called, the favorites page stays in place; any other page
        // reports POSITION_NONE, so the pager drops it and re-creates it from getItem.
        if (object instanceof OrderFavoritesFragment) {
            return POSITION_UNCHANGED;
        }
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 gets the recents title.
        if (position == 0) {
            return "Favorite Orders";
        }
        return "Recent Orders";
    }

}
