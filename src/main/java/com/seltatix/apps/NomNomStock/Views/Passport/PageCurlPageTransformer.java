/*
 * Drives the page curl by pinning each page that implements CurlFactorListener in place and
 * passing its pager position to setCurlFactor.
 */
package com.seltatix.apps.NomNomStock.Views.Passport;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageCurlPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        if(view instanceof CurlFactorListener) {
            // Cancel the pager's horizontal scroll so the page stays in place while it curls
            if(position > -1 && position < 1) {

                // Example: at position 0.5 the page is shifted back by half its width, undoing the
                // pager's scroll.
                float panOffset = -position;
                view.setTranslationX(view.getWidth() * panOffset);

            }else{
                view.setTranslationX(0);
            }

            if (position <= 1 && position >= -1){
                ((CurlFactorListener)view).setCurlFactor(position);
            }
        }
    }
}
