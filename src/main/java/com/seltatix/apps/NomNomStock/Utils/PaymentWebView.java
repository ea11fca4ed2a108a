/*
 * WebView that reduces text interaction to pasting. Each of the four startActionMode entry points
 * wraps the caller's callback, so the selection menu keeps only paste items. Long presses are
 * consumed everywhere except on editable fields. On Android P and later the text classifier is
 * turned off, so no smart-selection actions appear.
 */
package com.seltatix.apps.NomNomStock.Utils;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.textclassifier.TextClassifier;
import android.webkit.WebView;

public class PaymentWebView extends WebView {

    public PaymentWebView(Context context) {
        super(context);
        configure();
    }

    public PaymentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public PaymentWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    /**
     * Every constructor calls this after super, so the restrictions hold however the view is
     * inflated.
     */
    private void configure() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
           // setTextClassifier exists only from API 28, which is why the version check is there;
           // older devices skip it.
           setTextClassifier(TextClassifier.NO_OP);
        }
        // Returning true from the listener consumes the long press and blocks the WebView's
        // default selection.
        setOnLongClickListener((v) -> allowLongClick(v));
    }

    /**
     * Consumes the long press unless the touch hit an editable field. A null hit result also
     * counts as consumed.
     */
    private boolean allowLongClick(View v) {
        WebView.HitTestResult result = getHitTestResult();
        return !(result != null && result.getType() == HitTestResult.EDIT_TEXT_TYPE);
    }

    /**
     * Lets the original callback run first and then trims the menu. This order means items the
     * original callback adds in onPrepareActionMode are filtered too.
     */
    private ActionMode.Callback wrapActionModeCallback(ActionMode.Callback wrapped) {
        return new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // With no original callback the mode is still created, so the trimmed menu can
                // appear.
                return wrapped == null || wrapped.onCreateActionMode(mode, menu);
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                if (wrapped != null) {
                    wrapped.onPrepareActionMode(mode, menu);
                }
                if (menu != null) {
                    // Keep only the paste entries in the selection menu
                    for (int i = menu.size() - 1; i >= 0; --i) {
                        // The loop walks from the last index down, because removing an item shifts
                        // the positions of the items after it.
                        MenuItem item = menu.getItem(i);
                        int itemId = item.getItemId();
                        CharSequence title = item.getTitle();

                        boolean isPasteId;
                        isPasteId = itemId == android.R.id.paste
                                || itemId == android.R.id.pasteAsPlainText;

                        boolean isPasteTitle;
                        // Matching by title keeps paste entries whose ids are not the platform
                        // paste ids. Only these exact English titles match.
                        isPasteTitle = title != null
                                && ("Paste".contentEquals(title)
                                || ("Paste as plain text".contentEquals(title)));

                        if (!isPasteId && !isPasteTitle) {
                            // Removes by id, so every item that is neither a paste id nor a paste
                            // title is dropped.
                            menu.removeItem(itemId);
                        }

                    }
                }
                // Returns true whatever the wrapped callback returned, so the menu is always
                // refreshed with the trimmed items.
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // Without an original callback, clicks are reported as not handled.
                return wrapped != null && wrapped.onActionItemClicked(mode, item);
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                if (wrapped != null) {
                    wrapped.onDestroyActionMode(mode);
                }
            }
        };
    }

    /**
     * All four overrides route through wrapActionModeCallback, so no entry point skips the menu
     * filtering.
     */
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return super.startActionMode(wrapActionModeCallback(callback));
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return super.startActionMode(wrapActionModeCallback(callback), type);
    }

    @Override
    public ActionMode startActionModeForChild(View originalView, ActionMode.Callback callback) {
        return super.startActionModeForChild(originalView, wrapActionModeCallback(callback));
    }

    @Override
    public ActionMode startActionModeForChild(View originalView, ActionMode.Callback callback, int type) {
        return super.startActionModeForChild(originalView, wrapActionModeCallback(callback), type);
    }

}
