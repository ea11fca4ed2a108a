/*
 * Page adapter for the order-type tabs: position 0 is pickup and position 1 is delivery, with
 * titles taken from string resources. getItem returns the fragments from their static getInstance
 * methods. The page-change callbacks have empty bodies.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.R;

public class CheckoutTypeViewerPager extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener{
    private final String[] pageTitles;

    public CheckoutTypeViewerPager(FragmentManager fm, Context context, Basket basket) {
        super(fm);
        // The title order must match getItem, with pickup first. The array length sets the page
        // count.
        pageTitles = new String[] {context.getString(R.string.checkoutOrderTypePickup),
                                   context.getString(R.string.checkoutOrderTypeDelivery)};
    }

    @Override
    public int getCount() {
        return pageTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 returns the delivery fragment.
        if (position == 0) {
            return CheckoutPickupFragment.getInstance();
        } else {
            return CheckoutDeliveryFragment.getInstance();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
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
