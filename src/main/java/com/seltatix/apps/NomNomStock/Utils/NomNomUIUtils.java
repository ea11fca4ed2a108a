package com.seltatix.apps.NomNomStock.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Small screen helpers shared by the views: dp to pixel conversion, the screen size, hiding the
 * keyboard, opening the app's store page and fields whose text menu offers paste only.
 */
public class NomNomUIUtils {

    /**
     * Uses the system density, so it needs no context: 10 dp is 30 px on a 3.0 density screen.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The display size in pixels, x the width and y the height.
     */
    public static Point getScreenDimension(Context context) {
        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getSize(size);
        } else {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            size.set(metrics.widthPixels, metrics.heightPixels);
        }
        return size;
    }

    /**
     * Hides the keyboard from the focused view. A null activity or no focused view does nothing.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the store app on the package's page. Without a store app nothing opens; that is
     * logged.
     */
    public static void showGooglePlayPage(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            Log.w("NomNomUIUtils", "No store app to open " + packageName, e);
        }
    }

    /**
     * The text menus of these fields keep only Paste: their text can be pasted in but not cut,
     * copied, shared or selected whole. Null fields are skipped.
     */
    public static void allowOnlyPaste(EditText... editTexts) {
        ActionMode.Callback pasteOnly = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                for (int i = menu.size() - 1; i >= 0; i--) {
                    if (menu.getItem(i).getItemId() != android.R.id.paste) {
                        menu.removeItem(menu.getItem(i).getItemId());
                    }
                }
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        for (EditText editText : editTexts) {
            if (editText != null) {
                editText.setCustomSelectionActionModeCallback(pasteOnly);
                editText.setCustomInsertionActionModeCallback(pasteOnly);
            }
        }
    }
}
