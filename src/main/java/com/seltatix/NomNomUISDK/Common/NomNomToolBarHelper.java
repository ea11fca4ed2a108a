/*
 * Styles an appcompat Toolbar by loading a typeface through FontsManager and putting it on the
 * toolbar's internal title view, which is reached by reflection, and by tinting the navigation,
 * overflow and menu icons. The color argument of both public methods is a color resource id
 * resolved with ContextCompat.getColor, not a packed ARGB value. setUpToolBar handles the title
 * and the two toolbar icons, while menu item icons are colored separately through
 * setToolbarIconsColor.
 */
package com.seltatix.NomNomUISDK.Common;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.seltatix.NomNomUISDK.Utils.FontsManager;

import java.lang.reflect.Field;

public class NomNomToolBarHelper {
    private static TextView getTitleTextView(Toolbar toolbar){
        TextView text = null;
        try {
            // Reads Toolbar's private mTitleTextView field; any exception, such as the field being
            // absent, is swallowed and null is returned, so callers must check for null.
            Field titleField = Toolbar.class.getDeclaredField("mTitleTextView");
            titleField.setAccessible(true);
            text = (TextView) titleField.get(toolbar);
        } catch (Exception e) {}
        return text;
    }

    private static Drawable tintDrawable(Context context,Drawable drawable,int color){
        // wrap returns a drawable that accepts a tint; SRC_IN keeps the icon's alpha shape and
        // replaces its colors with the tint color.
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context,color));
        DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN);
        return wrapDrawable;
    }
    public static void setToolbarIconsColor(Context context,Menu menu, int color)
    {
        if (menu == null)
            return;

        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable drawable = item.getIcon();
            if (drawable != null) {
                // mutate gives this icon its own state, so the color filter does not spread to
                // other drawables loaded from the same resource.
                drawable.mutate();
                drawable.setColorFilter(ContextCompat.getColor(context,color), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }
    public static void setUpToolBar(Context context,Toolbar toolbar, String titleFont, int color){

        if(toolbar == null)
            return;
        //Apply the custom font to the title view, if it can be found.
        TextView titleView = getTitleTextView(toolbar);
        if(titleView != null){
            Typeface customFont =  FontsManager.getInstance().getFont(context,titleFont);
            if (customFont != null)
                titleView.setTypeface(customFont);
        }
        //Tint the navigation and overflow icons.
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if(navigationIcon != null)
            toolbar.setNavigationIcon(tintDrawable(context,navigationIcon, color));

        Drawable overFlowIcon = toolbar.getOverflowIcon();
        if(overFlowIcon != null)
            toolbar.setOverflowIcon(tintDrawable(context,overFlowIcon, color));
    }
}
