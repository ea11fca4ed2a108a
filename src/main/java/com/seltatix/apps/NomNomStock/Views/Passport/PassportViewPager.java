package com.seltatix.apps.NomNomStock.Views.Passport;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;

/**
 * Pager that keeps a fixed width-to-height ratio, shrinking the height when the derived width
 * would not fit the screen.
 */
public class PassportViewPager extends ViewPager
{
   public PassportViewPager(Context context)
   {
      super(context);
   }

   public PassportViewPager(Context context, AttributeSet attrs)
   {
      super(context, attrs);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
   {
      int height = MeasureSpec.getSize(heightMeasureSpec);
      // Width follows height at a fixed ratio; height 1000 px gives width 821 px. When height is 0
      // the width spec passes through unchanged.
      int width = height > 0 ? (int) (height * 0.82117647F) : widthMeasureSpec;
      // Check max width and change height if we're above the limit
      if (height > 0)
      {
         // Size of screen minus horizontal padding
         int maxWidth = NomNomUIUtils.getScreenDimension(getContext()).x - NomNomUIUtils.dpToPx(20);
         // available width is greater than max width, reduce the height instead. This is about aspect ratio
         if (width > maxWidth)
         {
            // The width and height measurments should change here.
            width = maxWidth;
            // Height is derived from the capped width at the same ratio; width 821 with max 700
            // gives height 700 / 0.82117647 = 852.
            height = (int) (width / 0.82117647F);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
         }
         // Again calculate aspect ratio with new measures.
         widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
      }
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }
}
