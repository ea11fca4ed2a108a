/*
 * Restyles an AppCompat Toolbar by setting its title font through FontsManager and tinting its
 * navigation, overflow and menu icons with a color resource. setUpToolBar reaches the title
 * TextView through reflection. It tints the navigation and overflow icons by wrapping them and
 * setting the wrapped drawables back on the toolbar. setToolbarIconsColor is called on its own for
 * a Menu and applies a color filter to each item icon. Each public method skips its work when
 * given a null toolbar or menu.
 */
package com.seltatix.apps.NomNomStock.Common;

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

import com.seltatix.apps.NomNomStock.Utils.FontsManager;

import java.lang.reflect.Field;

public class NomNomToolBarHelper {

    private static TextView findTitleTextView(Toolbar toolbar) {
        TextView tvToolbarTitle = null;
        try {
            // Reads the toolbar's private title view by reflection. Any exception, such as a
            // missing field or denied access, is swallowed and null is returned, so the caller
            // leaves the font unchanged.
            Field f = Toolbar.class.getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            tvToolbarTitle = (TextView) f.get(toolbar);
        } catch (Exception ignored) {
        }

        return tvToolbarTitle;
    }

    private static Drawable tintDrawable(Context context, Drawable drawable, int colorId) {
        // The wrapped drawable can differ from the input, so callers must set the returned object
        // back on the toolbar. SRC_IN keeps the icon's shape and replaces its colors with the
        // tint.
        final Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, colorId));
        DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN);
        return wrapDrawable;
    }

    public static void setToolbarIconsColor(Context context, Menu menu, int colorId) {
        if (menu != null) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                Drawable drawable = item.getIcon();
                if (drawable != null) {
                    // mutate() gives this icon its own state, so the color filter does not spread
                    // to other views that share the same drawable.
                    drawable.mutate();
                    drawable.setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
    }

    /**
     * Requires colorId to be a color resource id; it is resolved with ContextCompat.getColor for
     * both icons.
     */
    public static void setUpToolBar(Context context, Toolbar toolbar, String fontName, int colorId) {
        if (toolbar != null) {

            TextView tvToolbarTitle = findTitleTextView(toolbar);
            if (tvToolbarTitle != null) {
                Typeface typeface = FontsManager.getInstance().getFont(context, fontName);
                if (typeface != null) {
                    tvToolbarTitle.setTypeface(typeface);
                }
            }

            Drawable navIcon = toolbar.getNavigationIcon();
            if (navIcon != null) {
                Drawable wrapDrawable = tintDrawable(context, navIcon, colorId);
                toolbar.setNavigationIcon(wrapDrawable);
            }

            Drawable overflowIcon = toolbar.getOverflowIcon();
            if (overflowIcon != null) {
                Drawable wrapDrawable = tintDrawable(context, overflowIcon, colorId);
                toolbar.setOverflowIcon(wrapDrawable);
            }
        }
    }

}
