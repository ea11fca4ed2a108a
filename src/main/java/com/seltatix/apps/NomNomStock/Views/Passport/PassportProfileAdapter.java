/*
 * Maps pager positions to fragments: the intro and directions pages come first, then one image
 * page per PassportView.
 */
package com.seltatix.apps.NomNomStock.Views.Passport;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PassportProfileAdapter extends FragmentPagerAdapter {
    List views;

    public PassportProfileAdapter(FragmentManager fm, List<PassportView> views) {
        super(fm);
        this.views = views;
    }

    @Override
    public int getCount() {
        // For example, 3 models give 5 pages.
        return views.size() + 2; // 1 for intro + 1 for directions
    }

    @Override
    public Fragment getItem(int position) {
        // intro
        if (position == 0) {
            return new PassportProfileFragment();
        }

        // direction
        if (position == 1) {
            return new PassportDirectionFragment();
        }

        // Offsets by the two fixed pages, so position 2 gets the first model and position 4 the
        // third.
        return PassportImageFragment.getFragment((PassportView) views.get(position - 2));
    }
}
