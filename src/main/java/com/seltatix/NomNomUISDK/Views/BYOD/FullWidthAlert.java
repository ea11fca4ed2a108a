/*
 * Shows a full-screen, transparent dialog holding a full-width card pinned to the top, centre or
 * bottom, built around a custom tip amount field. Builder inflates full_width_prompt, hides the
 * title, message and buttons until their setters run, and build() applies the text and listeners
 * and hands the root view to the private constructor. show() wires touch dismissal, binds the
 * amount field so the message shows a running new total, and then creates and shows the
 * AlertDialog. With needKeyboard, the back key and the keyboard closing both go through dismiss(),
 * which hides the keyboard first. show() needs customTipAmount and underline views in the layout,
 * and a message already shaped as the newTotal string, " $" and a number.
 */
package com.seltatix.NomNomUISDK.Views.BYOD;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.seltatix.NomNomUISDK.R;
import com.seltatix.NomNomUISDK.Views.AnimatedEditText;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class FullWidthAlert implements View.OnTouchListener {
    private RelativeLayout alertLayout;
    Gravity gravity;
    AlertDialog dialog;
    View contentView;
    RelativeLayout fullWidthLayout;
    InputMethodManager inputMethodManager;
    private boolean touchDismissEnabled = true;
    /**
     * Largest gap seen between the decor view height and the alert layout height; set back to 0
     * after a keyboard-close dismissal.
     */
    int keyboardHeight = 0;
    /**
     * Uses DIP units, so the result scales with density only: 10 at density 2 gives 20.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }




    Pattern amountPattern = Pattern.compile("(^0?)(?!0)[0-9]*\\.?[0-9]{0,2}$");


    /**
     * "##.00" keeps no leading zero: 0.5 formats as ".50" and 12.5 as "12.50".
     */
    DecimalFormat amountFormat = new DecimalFormat("##.00");
    private boolean needKeyboard = false;

    /**
     * Takes the base total from the message once and shows base plus typed amount. For example, a
     * message of newTotal + " $20.00" with "5" typed becomes newTotal + " $25.00".
     */
    private void bindAmountInput(final AnimatedEditText amountInput, final ImageView underline) {

        final TextView messageView = getMessageView();
        String msg = messageView.getText().toString();
        // currentValue is read only here, so every later edit adds to the original total and never
        // to a total already shown.
        double currentValue = Double.parseDouble(msg.replace(activity.getResources().getString(R.string.newTotal) + " $", ""));
        // An empty field counts as 0.00 for the first display.
        messageView.setText(activity.getResources().getString(R.string.newTotal) + " $" + amountFormat.format(currentValue + Double.parseDouble(amountInput.getText().toString().equals("") ? "0.00" : amountInput.getText().toString())));

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit puts back the normal dashed underline and message colour.
                underline.setImageDrawable(activity.getResources().getDrawable(R.drawable.animated_edittext_dashed_line));
                messageView.setTextColor(activity.getResources().getColor(R.color.fullWidthPromptMessageColor));
                String msg = "";
                // A lone "." would make parseDouble throw NumberFormatException, so it is shown
                // like an empty field, as the base total.
                if (editable.toString().equals("") || editable.toString().equals(".")) {
                    msg = activity.getResources().getString(R.string.newTotal) + " $" + amountFormat.format(currentValue);
                } else {
                    // The parsed double is appended, so "5" is spoken as "5.0".
                    amountInput.announceForAccessibility(activity.getResources().getString(R.string.amountChangeAccessibility)+Double.parseDouble(editable.toString()));
                    msg = activity.getResources().getString(R.string.newTotal) + " $" + amountFormat.format(Double.parseDouble(editable.toString()) + currentValue);
                }
                messageView.setText(msg);
                messageView.announceForAccessibility(msg);
                // Keeps focus in the field after the announcements.
                amountInput.requestFocus();
            }
        });
    }

    /**
     * Each constant carries a RelativeLayout rule verb that getFullWidthAlert passes to addRule to
     * place the card.
     */
    public enum Gravity {
        Top(RelativeLayout.ALIGN_PARENT_TOP),
        Center(RelativeLayout.CENTER_VERTICAL),
        Bottom(RelativeLayout.ALIGN_PARENT_BOTTOM);
        public int val;

        Gravity(int val) {
            this.val = val;
        }

        /**
         * Reverse lookup from a rule constant; returns null when no constant matches.
         */
        public static Gravity getItem(int id) {
            for (Gravity item : Gravity.values()) {
                if (item.getValue() == id) {
                    return item;
                }
            }
            return null;
        }

        public  int getValue() {
            return this.val;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public AlertDialog getFullWidthAlert(AlertDialog.Builder builder, boolean needKeyboard) {

        // The card spans the full width, wraps its height and is placed by the gravity rule.
        RelativeLayout.LayoutParams fullWidthParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        fullWidthParams.addRule(getGravity());
        fullWidthLayout.setLayoutParams(fullWidthParams);

        AlertDialog alert = builder.create();
        dialog = alert;

        alert.show();
        // The window is sized MATCH_PARENT both ways over a transparent inset background, so the
        // dialog covers the screen and only the layout itself is drawn.
        alert.getWindow().setAttributes(getAlertParams());
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 0);
        alert.getWindow().setBackgroundDrawable(inset);
        // dismiss() relies on this field and on dialog, so dismiss() must not run before this
        // method.
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (needKeyboard) {
            // Asks for the keyboard to be shown when the dialog opens.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Returns false after dismissing, so the dialog's own back-key handling still
                    // gets the event.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                    }
                    return false;
                }
            });
            alertLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // a shrinking alert layout means the keyboard was closed
                    int heightDiff = activity.getWindow().getDecorView().getHeight()-alertLayout.getHeight();
                    // The stored gap grows while the keyboard opens; any smaller gap counts as
                    // closing. With a 2000 decor view and a 1200 alert, 800 is stored. If the
                    // alert then measures 2000, the gap is 0, which is below 800, so the dialog
                    // dismisses.
                    if (heightDiff>=keyboardHeight) {
                        keyboardHeight = heightDiff;
                    } else {
                        dismiss();
                        keyboardHeight = 0;

                    }
                }
            });
        }

        // Window enter and exit animations come from R.style.MyDialog.
        dialog.getWindow().setWindowAnimations(R.style.MyDialog);
        return alert;
    }

    Activity activity;

    /**
     * Hides the keyboard through the content view's window token before closing the dialog.
     */
    public void dismiss() {
        inputMethodManager.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
        dialog.dismiss();

    }

    public AlertDialog.Builder getBuilder(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        // The dialog itself is always cancelable; the Builder's cancelable flag reaches the
        // constructor as touchDismissEnabled and only controls outside-touch dismissal.
        builder.setCancelable(true);
        return builder;
    }

    public WindowManager.LayoutParams getAlertParams() {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        return lp;
    }

    public int getGravity() {
        return gravity.getValue();
    }

    /**
     * Private, so instances come only from Builder.build(); both layouts are looked up inside the
     * inflated root view.
     */
    private FullWidthAlert(final Activity activity, Gravity gravity, boolean needKeyboard, View view, boolean touchDismissEnabled) {
        this.activity = activity;
        this.gravity = gravity;
        this.needKeyboard = needKeyboard;
        this.contentView = view;
        alertLayout = (RelativeLayout) view.findViewById(R.id.fullWidthAlert);
        fullWidthLayout = (RelativeLayout) view.findViewById(R.id.fullWidth);
        this.touchDismissEnabled = touchDismissEnabled;
    }

    public TextView getMessageView() {
        return (TextView) contentView.findViewById(R.id.promptMesssage);
    }

    public void setGravity(Gravity gravity) {
        this.gravity = gravity;
    }

    /**
     * Listeners and the amount binding are set before the dialog is created and shown; a layout
     * without customTipAmount makes bindAmountInput throw NullPointerException.
     */
    public void show() {
        if (touchDismissEnabled) {
            alertLayout.setOnTouchListener(this);
            fullWidthLayout.setOnTouchListener(this);
        }
        bindAmountInput((AnimatedEditText) contentView.findViewById(R.id.customTipAmount), (ImageView) contentView.findViewById(R.id.underline));
        setGravity(gravity);
        getFullWidthAlert(getBuilder(contentView), needKeyboard);

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Touches on the inner card are consumed and ignored, so they never reach the outer
        // layout's dismiss branch; touches on the outer area dismiss.
        int viewId = view.getId();
        if (viewId == R.id.fullWidth) {
            //block touch activation
            return true;
        }
        if (viewId == R.id.fullWidthAlert) {
            dismiss();
        }
        return true;
    }

    /**
     * Setters show their target views right away, but text and listeners reach the views only in
     * build().
     */
    public static class Builder {
        private Gravity gravity = Gravity.Center;
        final int layoutId = R.layout.full_width_prompt;
        private Activity activity;
        View rootView;
        TextView titleView;
        TextView messageView;
        View customView;
        Button positiveButton;
        Button negativeButton;
        private String message = "";
        private String title = "";
        private String positiveText = "";
        /**
         * No-op default listeners mean the buttons always have a listener; passing null to a
         * setter keeps the current one.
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
        private boolean cancelable = true;
        RelativeLayout customLayout;
        private boolean needKeyboard = false;
        private View pendingCustomView;




        public Builder(Activity activity) {
            this.activity = activity;
            bindViews();
        }

        public int getGravity() {
            return gravity.getValue();
        }

        private void bindViews() {
            LayoutInflater inflater = activity.getLayoutInflater();
            rootView = inflater.inflate(layoutId, null);
            customLayout = (RelativeLayout) rootView.findViewById(R.id.customLayout);
            titleView = (TextView) rootView.findViewById(R.id.promptTitle);
            // Each view stays hidden until its setter runs, even when that setter gets an empty
            // string.
            titleView.setVisibility(View.GONE);
            messageView = (TextView) rootView.findViewById(R.id.promptMesssage);
            messageView.setVisibility(View.GONE);
            positiveButton = (Button) rootView.findViewById(R.id.positiveButton);
            positiveButton.setVisibility(View.GONE);
            negativeButton = (Button) rootView.findViewById(R.id.negativeButton);
            negativeButton.setVisibility(View.GONE);
        }

        public Builder setMessage(String message) {
            messageView.setVisibility(View.VISIBLE);
            this.message = message;
            return this;
        }


        public Builder setTitle(String title) {
            titleView.setVisibility(View.VISIBLE);
            this.title = title;
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setNeedKeyboard(boolean needKeyboard) {
            this.needKeyboard = needKeyboard;
            return this;
        }

        /**
         * The view is held until build(), which adds it to customLayout.
         */
        public Builder setCustomView(View view) {
            this.pendingCustomView = view;
            return this;
        }

        public Builder setPositiveButtonText(String title) {
            positiveButton.setVisibility(View.VISIBLE);
            this.positiveText = title;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.cancelable = isCancelable;
            return this;
        }

        public Builder setPositiveListener(View.OnClickListener listener) {
            if (listener != null) {
                this.positiveListener = listener;
            }
            return this;
        }

        public Builder setNegativeButtonText(String title) {
            negativeButton.setVisibility(View.VISIBLE);
            this.negativeText = title;
            return this;
        }

        public Builder setNegativeListener(View.OnClickListener listener) {
            if (listener != null) {
                this.negativeListener = listener;
            }
            return this;
        }

        public FullWidthAlert build() {
            titleView.setText(title);
            messageView.setText(message);
            positiveButton.setText(positiveText);
            positiveButton.setOnClickListener(positiveListener);
            negativeButton.setText(negativeText);
            negativeButton.setOnClickListener(negativeListener);

            if (pendingCustomView != null) {
                customView = pendingCustomView;
                customLayout.addView(customView);
            }

            // cancelable becomes touchDismissEnabled in the alert.
            FullWidthAlert fullWidthAlert = new FullWidthAlert(activity, gravity, needKeyboard, rootView, cancelable);
            return fullWidthAlert;
        }


    }
}
