/*
 * Supplies one page for each entry in the categories list. Position 0 is always the MenuFragment,
 * and each later position is a SubMenuFragment for the category at that index. The category at
 * index 0 therefore only supplies the first tab's title.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.ViewHolders;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.seltatix.apps.NomNomStock.Model.ProductCategory;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.MenuFragment;
import com.seltatix.apps.NomNomStock.Views.OrderAhead.Menu.SubMenuFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List categories;

    public ViewPagerAdapter(FragmentManager fragmentManager, List<ProductCategory> categories) {
        // Only the visible page is moved to resumed, so SubMenuFragment.onResume analytics fire
        // for the current tab alone.
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? MenuFragment.getInstance() : SubMenuFragment.getInstance((ProductCategory) categories.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An empty list gives an empty title instead of an index error.
        return categories.size() > 0 ? ((ProductCategory) categories.get(position)).getName() : "";
    }
}
