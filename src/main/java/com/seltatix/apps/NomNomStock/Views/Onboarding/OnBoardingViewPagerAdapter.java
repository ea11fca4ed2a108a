/*
 * Supplies onboarding fragments to the ViewPager from the activity's shared model list, creating
 * an OnBoardingFragment for a position when the pager asks for it.
 */
package com.seltatix.apps.NomNomStock.Views.Onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class OnBoardingViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds the caller's list itself, so getCount follows later changes to it.
     */
    List models;

    public OnBoardingViewPagerAdapter(FragmentManager fm, List<OnBoardingViewPagerModel> viewPagerModels) {
        super(fm);
        this.models = viewPagerModels;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public int getItemPosition(Object object) {

        // POSITION_NONE makes the pager drop and rebuild its fragments on each
        // notifyDataSetChanged, so refreshed models appear.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {

        return OnBoardingFragment.getInstance((OnBoardingViewPagerModel) models.get(position), position);
    }

}
