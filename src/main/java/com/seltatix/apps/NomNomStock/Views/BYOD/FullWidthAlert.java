/*
 * Shows an inflated prompt layout as a transparent, screen-filling AlertDialog whose content panel
 * is pinned to the top, centre or bottom. The nested Builder inflates the layout and hides the
 * title, message and buttons until their setters give them text, and build() hands the root view
 * to a new FullWidthAlert. show() wires tap-outside dismissal, links a tip field to the message so
 * it shows a running total, and then creates the dialog through getBuilder and getFullWidthAlert.
 * dismiss() hides the soft keyboard before closing, using fields that getFullWidthAlert assigns,
 * so it only works after show().
 */
package com.seltatix.apps.NomNomStock.Views.BYOD;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.AnimatedEditText;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class FullWidthAlert implements View.OnTouchListener {
    Activity activity;

    Gravity gravity;

    View rootView;

    AlertDialog dialog;

    Pattern amountPattern = Pattern.compile("(^0?)(?!0)[0-9]*\\.?[0-9]{0,2}$");

    InputMethodManager inputMethodManager;

    private final RelativeLayout alertLayout;

    RelativeLayout fullWidthLayout;

    private boolean needKeyboard;

    /**
     * Largest gap seen so far between the decor view height and the alert layout height while the
     * keyboard is open; it is reset to 0 on dismissal so the next opening starts from zero.
     */
    int keyboardHeight = 0;

    /**
     * Always prints two decimals, so 12.5 becomes 12.50.
     */
    DecimalFormat amountFormat = new DecimalFormat("##.00");

    /**
     * Comes from the Builder's cancelable flag; when false, show() attaches no touch listeners, so
     * taps outside the panel do nothing.
     */
    private boolean touchListenersEnabled = true;

    private FullWidthAlert(Activity activity, Gravity gravity, boolean needKeyboard, View rootView, boolean touchListnersEnabled) {

        this.activity = activity;
        this.gravity = gravity;
        this.needKeyboard = needKeyboard;
        this.rootView = rootView;

        // alertLayout is the outer full-screen area and fullWidthLayout is the inner panel whose
        // layout params getFullWidthAlert replaces.
        this.alertLayout = rootView.findViewById(R.id.fullWidthAlert);
        this.fullWidthLayout = rootView.findViewById(R.id.fullWidth);
        this.touchListenersEnabled = touchListnersEnabled;
    }

    private void bindTipInput(final AnimatedEditText tipAmount, final ImageView underline) {

        final TextView messageView = getMessageView();

        // Recovers the base total by stripping the newTotal label and " $" from the current
        // message, so the message must read exactly label + " $" + number, or parseDouble throws
        // NumberFormatException; for label + " $12.50" the total is 12.5.
        double total = Double.parseDouble(messageView.getText().toString().replace(activity.getResources().getString(R.string.newTotal)+" $", ""));

        // Adds any tip already typed to the total, with an empty field counted as 0.00; the result
        // keeps the same prefix, so the message stays parseable.
        messageView.setText(activity.getResources().getString(R.string.newTotal)+" $"+amountFormat.format(Double.parseDouble(tipAmount.getText().toString().equals("")?"0.00":tipAmount.getText().toString()) + total));

        tipAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit resets the underline drawable and the message colour to their normal
                // look before the label is rebuilt.
                underline.setImageDrawable(activity.getResources().getDrawable(R.drawable.animated_edittext_dashed_line));
                messageView.setTextColor(activity.getResources().getColor(R.color.fullWidthPromptMessageColor));

                // "" and "." would make parseDouble throw, so they fall back to the base total.
                String amountLabel = !s.toString().equals("") && !s.toString().equals(".")?
                        activity.getResources().getString(R.string.newTotal)+" $"+amountFormat.format(Double.parseDouble(s.toString()) + total) :
                        activity.getResources().getString(R.string.newTotal)+" $"+amountFormat.format(total);

                // With a base total of 12.5, typing 3 gives label + " $15.50"; the sum always
                // starts from the captured base rather than the last label, so successive edits
                // never accumulate.
                if(!s.toString().equals("") && !s.toString().equals(".")) {
                    tipAmount.announceForAccessibility(activity.getResources().getString(R.string.amountChangeAccessibility)+Double.parseDouble(s.toString()));
                }
                messageView.setText(amountLabel);
                messageView.announceForAccessibility(amountLabel);
                tipAmount.requestFocus();

            }
        });
    }

    public static float dpToPx(Context context, float valueInDp)
    {
        // The value is multiplied by the display density, so on a 2.0-density screen 16 dp returns
        // 32.0 px.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Uses DIP, so the result scales with screen density only.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * inputMethodManager and dialog are assigned only in getFullWidthAlert, so calling this before
     * show() fails with a NullPointerException.
     */
    public void dismiss() {
        inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);

        dialog.dismiss();
    }

    public WindowManager.LayoutParams getAlertParams() {

        // setAttributes replaces the whole attribute set, so every field except width and height
        // keeps the defaults of a fresh LayoutParams.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        return params;
    }

    public AlertDialog.Builder getBuilder(View rootView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setView(rootView);

        // The dialog itself is always cancelable; the Builder's cancelable flag only decides
        // whether touch listeners are attached.
        builder.setCancelable(true);

        return builder;
    }

    @SuppressLint("ClickableViewAccessibility")
    public AlertDialog getFullWidthAlert(AlertDialog.Builder builder, boolean needKeyboard) {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Gravity values go straight to addRule as RelativeLayout rule verbs: 10 is
        // ALIGN_PARENT_TOP, 12 is ALIGN_PARENT_BOTTOM and 15 is CENTER_VERTICAL.
        params.addRule(getGravity());

        fullWidthLayout.setLayoutParams(params);

        dialog =  builder.create();

        // The window changes below run after show(), so the dialog is already on screen when its
        // size, background and animations are set.
        dialog.show();

        dialog.getWindow().setAttributes(getAlertParams());

        // A fully transparent colour with zero insets leaves the inflated layout's own backgrounds
        // as the only visible surface, edge to edge.
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 0, 0, 0, 0);

        dialog.getWindow().setBackgroundDrawable(insetDrawable);

        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if(needKeyboard) {

            // Keeps the soft keyboard open while the dialog has focus.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {

                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        dismiss();
                    }

                    // Returning false lets the dialog's default back handling run after dismiss()
                    // has hidden the keyboard.
                    return false;
                }
            });

            alertLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                // Dismisses the alert once the soft keyboard has been hidden.
                @Override
                public void onGlobalLayout() {

                    // Example: with a 2000 px decor view and the alert shrunk to 1200 px by the
                    // keyboard, a diff of 800 is stored; when the keyboard closes and the alert
                    // grows back to 2000 px, the diff of 0 is below 800, so the alert is
                    // dismissed.
                    int heightDiff = activity.getWindow().getDecorView().getHeight() - alertLayout.getHeight();

                    if (heightDiff >= keyboardHeight) {

                        keyboardHeight = heightDiff;
                    } else {
                        dismiss();
                        keyboardHeight = 0;
                    }
                }
            });
        }

        dialog.getWindow().setWindowAnimations(R.style.MyDialog);

        return dialog;
    }

    public int getGravity() {

        return gravity.getValue();
    }

    public TextView getMessageView() {
        return this.rootView.findViewById(R.id.promptMesssage);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Both layouts share this listener and are told apart by view id.
        int id = view.getId();

        // Touches on the inner panel are consumed so they never reach the outer area and dismiss
        // the alert.
        if (id == R.id.fullWidth) {

            return true;
        } else if (id == R.id.fullWidthAlert) {

            dismiss();
        }

        // Every touch is consumed, whichever view received it.
        return true;
    }

    public void setGravity(Gravity gravity) {
        this.gravity = gravity;
    }

    public void show() {

        // Only attached when the Builder was cancelable.
        if(this.touchListenersEnabled) {
            this.alertLayout.setOnTouchListener(this);
            this.fullWidthLayout.setOnTouchListener(this);
        }

        // The tip field and underline must be present somewhere under rootView, and the message
        // must already hold a parseable total, or bindTipInput fails.
        bindTipInput(this.rootView.findViewById(R.id.customTipAmount),
                (ImageView)this.rootView.findViewById(R.id.underline));

        this.setGravity(gravity);
        // bindTipInput has already set the message text before the dialog is created and shown
        // here.
        this.getFullWidthAlert(this.getBuilder(this.rootView), this.needKeyboard);
    }

    public enum Gravity {
        /**
         * Values are RelativeLayout rule verbs, not android.view.Gravity constants.
         */
        Top(10), Center(15), Bottom(12);

        public int val;

        Gravity(int val) {
            this.val = val;
        }

        public static Gravity getItem(int val) {
            for (Gravity s : Gravity.values()) {
                if (s.getValue() == val) {
                    return s;
                }
            }
            // Any value that no constant carries, such as 13, returns null.
            return null;
        }

        public int getValue() {
            return val;
        }

    }

    /**
     * Collects texts, listeners and options, and writes them into the inflated views only when
     * build() runs.
     */
    public static class Builder {
        private final Activity activity;
        final int layoutResId = R.layout.full_width_prompt;
        View rootView;
        TextView titleView;
        TextView messageView;
        private String message = "";
        private String title = "";
        private String positiveText = "";
        /**
         * The default listeners do nothing, so build() can always set a listener even when none
         * was supplied.
         */
        private View.OnClickListener positiveListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        };
        private String negativeText = "";
        private View.OnClickListener negativeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        };
        Button positiveButton;
        Button negativeButton;
        RelativeLayout customLayout;
        private boolean cancelable = true;
        private View customView;
        private Gravity gravity = Gravity.Center;
        private boolean needKeyboard = false;
        View attachedCustomView;

        public Builder(Activity activity) {
            this.activity = activity;
            initViews();
        }

        private void initViews() {

            // Inflated with no parent, so it is attached only when the dialog sets it as its view.
            this.rootView = activity.getLayoutInflater().inflate(layoutResId, null);

            customLayout = this.rootView.findViewById(R.id.customLayout);

            titleView = rootView.findViewById(R.id.promptTitle);

            titleView.setVisibility(View.GONE);

            messageView = rootView.findViewById(R.id.promptMesssage);

            messageView.setVisibility(View.GONE);

            positiveButton = rootView.findViewById(R.id.positiveButton);

            positiveButton.setVisibility(View.GONE);

            negativeButton = rootView.findViewById(R.id.negativeButton);

            negativeButton.setVisibility(View.GONE);
        }

        /**
         * Buttons stay hidden unless their text setter ran, so setting a listener alone never
         * shows a button.
         */
        public FullWidthAlert build() {

            titleView.setText(title);
            messageView.setText(message);

            positiveButton.setText(positiveText);
            positiveButton.setOnClickListener(positiveListener);

            negativeButton.setText(negativeText);
            negativeButton.setOnClickListener(negativeListener);

            // Calling build() again with the same custom view would add a view that already has a
            // parent, which ViewGroup rejects with an exception.
            if (customView != null)
            {
                attachedCustomView =  customView;
                customLayout.addView(customView);
            }

            // The cancelable flag becomes touchListenersEnabled.
            return new FullWidthAlert(activity, gravity, needKeyboard, rootView, cancelable);
        }

        public int getGravity() {

            return gravity.getValue();
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;

            return this;
        }

        public Builder setCustomView(View customView) {

            this.customView = customView;

            return this;
        }

        public Builder setGravity(Gravity gravity) {

            this.gravity = gravity;

            return this;
        }

        /**
         * When show() is used, the message must be label + " $" + amount, because bindTipInput
         * parses it as the base total.
         */
        public Builder setMessage(String message) {

            messageView.setVisibility(View.VISIBLE);

            this.message = message;

            return this;
        }

        public Builder setNeedKeyboard(boolean needKeyboard) {
            this.needKeyboard = needKeyboard;

            return this;
        }

        public Builder setNegativeButtonText(String negativeText) {

            negativeButton.setVisibility(View.VISIBLE);

            this.negativeText = negativeText;

            return this;
        }

        public Builder setNegativeListener(View.OnClickListener negativeListener) {

            // A null listener is ignored, so the no-op default stays in place.
            if(negativeListener != null) {
                this.negativeListener = negativeListener;
            }

            return this;
        }

        /**
         * Showing the button is tied to setting its text, not to setting its listener.
         */
        public Builder setPositiveButtonText(String positiveText) {

            positiveButton.setVisibility(View.VISIBLE);

            this.positiveText = positiveText;

            return this;
        }

        public Builder setPositiveListener(View.OnClickListener positiveListener) {

            if(positiveListener != null) {
                this.positiveListener = positiveListener;
            }

            return this;
        }

        public Builder setTitle(String title) {

            titleView.setVisibility(View.VISIBLE);

            this.title = title;

            return this;
        }
    }
}
