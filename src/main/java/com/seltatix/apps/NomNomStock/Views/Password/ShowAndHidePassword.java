/*
 * Password field built on MaterialEditText that draws an eye icon on the end side and switches
 * between masked and visible text when the icon is tapped. init reads the XML attributes, masks
 * the input and sets the icon. The setCompoundDrawables override records the end-side drawable.
 * onTouchEvent hit-tests a finger lift against that edge and calls togglePasswordVisibility, which
 * swaps the input type, flips showPassword and redraws the matching icon.
 */
package com.seltatix.apps.NomNomStock.Views.Password;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.R;

import androidx.core.graphics.drawable.DrawableCompat;

public class ShowAndHidePassword extends MaterialEditText
{

   /**
    * The icon on the end side, right in LTR and left in RTL; onTouchEvent measures it, and it is
    * null until a drawable is set there.
    */
   private Drawable endDrawable;
   private Rect mRect;
   private boolean showPassword = false, isLayoutLtr = true, useDefaultTypeface;
   /**
    * A tint of 0 means the icon is drawn untinted, so transparent black cannot serve as a tint.
    * The Show icon is drawn while text is masked, the Hide icon while it is visible.
    */
   private int tintColor = 0, visiblityIndicatorShow = R.drawable.reveal_password_hidden,
         visiblityIndicatorHide = R.drawable.reveal_password_visible;

   public ShowAndHidePassword(Context context)
   {
      super(context);
      init(null);
   }

   public ShowAndHidePassword(Context context, AttributeSet attrs)
   {
      super(context, attrs);
      init(attrs);
   }

   public ShowAndHidePassword(Context context, AttributeSet attrs, int defStyle)
   {
      super(context, attrs, defStyle);
      init(attrs);
   }

   @Override
   protected void finalize() throws Throwable
   {
      endDrawable = null;
      mRect = null;
      super.finalize();
   }

   public int getVisiblityIndicatorHide()
   {
      return visiblityIndicatorHide;
   }

   public int getVisiblityIndicatorShow()
   {
      return visiblityIndicatorShow;
   }

   public boolean isShowingPassword()
   {
      return showPassword;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event)
   {
      if (event.getAction() == MotionEvent.ACTION_UP)
      {
         if (endDrawable == null) return super.onTouchEvent(event);
         mRect = endDrawable.getBounds();
         final int x = (int) event.getX();
         // The view-local x position is compared against getWidth() minus 1.5 icon widths, or 0 plus
         // that in RTL; a 48 px icon gives a 72 px margin.
         if (
               (isLayoutLtr && x >= (getWidth() - mRect.width() * 1.5))
                     ||
                     (!isLayoutLtr && x <= (mRect.width() * 1.5))
         )
         {
            togglePasswordVisibility();
            // Turning the lift into a cancel makes the base class treat the gesture as aborted, so
            // the icon tap is not also handled as a tap on the text.
            event.setAction(MotionEvent.ACTION_CANCEL);
         }
      }
      return super.onTouchEvent(event);
   }

   @Override
   public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom)
   {
      // Only a non-null drawable on the end side replaces endDrawable, so a call that clears all
      // four sides keeps the last icon for hit-testing. updateDrawables reaches this override
      // through setCompoundDrawablesWithIntrinsicBounds.
      if (isLayoutLtr && right != null)
      {
         endDrawable = right;
      } else if (!isLayoutLtr && left != null)
      {
         endDrawable = left;
      }
      super.setCompoundDrawables(left, top, right, bottom);
   }

   public void setTintColor(int tintColor)
   {
      this.tintColor = tintColor;
   }

   public void setVisiblityIndicatorHide(int visiblityIndicatorHide)
   {
      this.visiblityIndicatorHide = visiblityIndicatorHide;
   }

   public void setVisiblityIndicatorShow(int visiblityIndicatorShow)
   {
      this.visiblityIndicatorShow = visiblityIndicatorShow;
   }

   private boolean computeLayoutLtr()
   {
      int ld = getResources().getConfiguration().getLayoutDirection();
      return ld != View.LAYOUT_DIRECTION_RTL;
   }

   private void applyInputType(int inputType, boolean restoreSelection)
   {
      // Changing the input type can move the cursor, so the selection is saved first and put back
      // afterwards; without restoreSelection the -1 values are never used.
      int selStart = -1, selEnd = -1;
      if (restoreSelection)
      {
         selStart = getSelectionStart();
         selEnd = getSelectionEnd();
      }
      setInputType(inputType);
      if (restoreSelection)
      {
         setSelection(selStart, selEnd);
      }
   }

   private void init(AttributeSet attrs)
   {
      if (attrs != null)
      {
         // Load attributes from XML
         TypedArray a = getContext().obtainStyledAttributes(
               attrs, R.styleable.ShowHidePasswordEditText);
         visiblityIndicatorShow = a.getResourceId(1, visiblityIndicatorShow);
         visiblityIndicatorHide = a.getResourceId(0, visiblityIndicatorHide);
         useDefaultTypeface = a.getBoolean(2, true);
         tintColor = a.getColor(3, 0);
         a.recycle();
      }
      // Layout direction is read once here, so the icon side and the hit-test side stay fixed for
      // the life of the view.
      isLayoutLtr = computeLayoutLtr();
      showPassword = false;
      applyInputType(129, true);
      if (!useDefaultTypeface)
      {
         setTypeface(Typeface.DEFAULT);
      }
      if (!TextUtils.isEmpty(getText()))
      {
         updateDrawables(true);
      }
      updateDrawables(true);
   }

   private void togglePasswordVisibility()
   {
      if (showPassword)
      {
         applyInputType(129, true);
      } else
      {
         applyInputType(145, true);
      }
      // showPassword is flipped after the input type change and before the redraw, because
      // updateDrawables picks the icon from the new value.
      showPassword = !showPassword;
      updateDrawables(true);
   }

   private void updateDrawables(boolean visible)
   {
      if (visible)
      {
         Drawable d;
         if (showPassword)
         {
            d = ContextCompat.getDrawable(getContext(), visiblityIndicatorHide);
         } else
         {
            d = ContextCompat.getDrawable(getContext(), visiblityIndicatorShow);
         }
         // mutate gives this drawable its own state, so tinting it does not change other drawables
         // loaded from the same resource.
         d.mutate();
         if (tintColor == 0)
         {
            setCompoundDrawablesWithIntrinsicBounds(isLayoutLtr ? null : d, null, isLayoutLtr ? d : null,
                  null);
         } else
         {
            d = DrawableCompat.wrap(d);
            DrawableCompat.setTint(d, tintColor);
            setCompoundDrawablesWithIntrinsicBounds(isLayoutLtr ? null : d, null, isLayoutLtr ? d : null,
                  null);
         }
      } else
      {
         setCompoundDrawables(null, null, null, null);
      }
   }
}
