/*
 * Shows a row of five tip tiles, four fixed percentages and one custom amount, and writes the
 * chosen tip into the check held by BYODPaymentController. setPercentages fills each tile's labels
 * and click handler. A click either computes the tip from a percentage or opens a dialog that
 * builds a custom dollar amount, and both paths end in tipSelected, which stores check.tip and
 * calls the activity's updateView. update stores the activity and highlights the tile whose
 * percentage equals selectedPercentage; since activity is set nowhere else, update must run before
 * any tile is clicked.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODCheckout;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.seltatix.apps.NomNomStock.Model.Check;
import com.seltatix.apps.NomNomStock.Network.Services.BYODPayment.BYODPaymentController;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;

public class BYODCheckoutTipView extends LinearLayout {
    public BYODCheckoutTipView(Context context) {
        super(context);
    }

    public BYODCheckoutTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BYODCheckoutTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Parallel to tipPercentages: index i pairs a tile layout with its percentage, and the 0 entry
     * marks the custom Other tile, so both arrays must keep the same length and order.
     */
    private final int[] tipViewIds = new int[]{R.id.first, R.id.second, R.id.third, R.id.fourth, R.id.fifth};
    private final int[] tipPercentages = new int[]{10,15,18,20,0};
    /**
     * Holds a percentage value, not a tile index; 0 means the custom tile was chosen, which is why
     * update compares percentages rather than indices.
     */
    private int selectedPercentage = 0;
    /**
     * Dollar amount from the custom dialog; reset to 0 when a fixed tile is clicked, so the Other
     * tile then shows no amount and the dialog reopens empty.
     */
    double customTip = 0.00;
    double subtotal = 0.00;
    AppCompatEditText customTipEditText;
    private BYODCheckoutActivity activity;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // At inflation customTip is still 0, so the branch below that reads activity is not
        // reached while activity is null.
        setPercentages();
    }

    public void setPercentages() {
        for (int i = 0; i < tipPercentages.length; i++) {
            RelativeLayout relativeLayout = findViewById(tipViewIds[i]);
            TextView amount = relativeLayout.findViewById(R.id.amount);
            TextView percentage = relativeLayout.findViewById(R.id.percentage);
            final int tipIndex = i;
            relativeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A zero percentage only opens the dialog, and the tip is stored when Done is
                    // pressed; any other tile stores its computed tip at once.
                    if (tipPercentages[tipIndex] == 0)
                        showCustomTipDialog(tipIndex);
                    else {
                        customTip = 0;
                        tipSelected(tipIndex);
                    }
                    relativeLayout.announceForAccessibility(String.format(activity.getString(R.string.adaTipSelected), percentage.getText()));
                }
            });
            if (tipPercentages[i] == 0) {
                amount.setVisibility(VISIBLE);
                percentage.setText("Other");
                if (customTip > 0) {
                    amount.setVisibility(View.VISIBLE);
                    amount.setText("$" + FormatterMap.getStringWithMinFractionDigits(customTip, 2));
                    relativeLayout.setContentDescription(String.format(activity.getString(R.string.adaTipSelected), percentage.getText().toString() + amount.getText()));
                } else {
                    amount.setText("");
                    amount.setVisibility(GONE);
                }

            } else {
                percentage.setText(tipPercentages[i] + "%");
                amount.setVisibility(VISIBLE);
                amount.setText("$" + FormatterMap.getStringWithMinFractionDigits(calculateTipAmount(tipPercentages[i]), 2));
            }
        }
    }

    private void showCustomTipDialog(final int tipIndex) {
        subtotal = BYODPaymentController.sharedInstance().check.subtotal;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.DialogTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.layout_custom_tip_selector_byod, null);
        customTipEditText = v.findViewById(R.id.customTip);
        setCustomTipAccessibility(customTipEditText);
        if (customTip > 0) {
            // The pre-fill happens before the TextWatcher is attached, so it triggers neither
            // reformatting nor a total update.
            customTipEditText.setText(customTip + "");
        }
        customTipEditText.setSelection(customTipEditText.getText().length());
        alertDialog.setView(v);
        final AppCompatButton btnDone = v.findViewById(R.id.btn_done);
        final TextView mtextSubTotal = v.findViewById(R.id.text_subtotal);
        customTipEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        customTipEditText.addTextChangedListener(new TextWatcher() {

            // Guards re-entry: setText inside onTextChanged fires this watcher again, and the flag
            // sends that nested call to the else branch, whose subtotal-only text the outer call
            // then overwrites.
            boolean updatingText = false;

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && !s.toString().equals(".") && !updatingText) {
                    String userInput = customTipEditText.getText().toString();
                    // Once more than two digits are typed, the input is treated as cents: dots are
                    // removed and one is reinserted before the last two digits. Typing 1, 2, 5
                    // gives "125" then "1.25"; typing 0 next gives "1.250", "1250", then "12.50".
                    userInput = userInput.replace(".", "");
                    if (userInput.length() > 2) {
                        userInput = userInput.substring(0, userInput.length() - 2) + "." + userInput.subSequence(userInput.length() - 2, userInput.length());
                        updatingText = true;
                        customTipEditText.setText(userInput);
                        customTipEditText.setSelection(customTipEditText.getText().length());
                        updatingText = false;
                    }
                    // Adds the typed amount to the subtotal captured when the dialog opened, e.g.
                    // 40.00 plus "12.50" gives 52.5 before rounding.
                    double total = subtotal + Double.parseDouble(userInput + "");
                    mtextSubTotal.setText(String.format(activity.getString(R.string.custom_tip_other), FormatterMap.roundToTwoFractions(total)));
                } else {
                    mtextSubTotal.setText(String.format(activity.getString(R.string.custom_tip_other), subtotal));
                }
            }
        });
        mtextSubTotal.setText(getResources().getString(R.string.subtotal_text) + subtotal);
        final AlertDialog dialog = alertDialog.create();
        dialog.show();
        btnDone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String customTipValue = customTipEditText.getText().toString();
                // Empty text or a lone dot counts as no tip; otherwise the text is parsed as
                // dollars, using the dot the watcher inserted.
                customTip = customTipValue.equals("") || customTipValue.equals(".") ? 0 : Double.parseDouble(customTipValue);
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(customTipEditText.getWindowToken(), 0);
                tipSelected(tipIndex);
                customTipEditText.setRawInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                dialog.dismiss();
            }
        });
    }

    /**
     * Screen readers hear "Other tip amount" followed by the hint while the field is empty, or by
     * the typed amount otherwise.
     */
    void setCustomTipAccessibility(EditText editText) {
        AccessibilityDelegate accessibilityDelegate = new AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (editText.getText().toString().equals(""))
                    info.setText("Other tip amount " + editText.getHint());
                else
                    info.setText("Other tip amount " + editText.getText());


            }
        };
        customTipEditText.setAccessibilityDelegate(accessibilityDelegate);
    }

    /**
     * The Other tile stores customTip; the others recompute from the current base, so a changed
     * check gives a new amount.
     */
    public void tipSelected(int index) {
        Check check = BYODPaymentController.sharedInstance().check;
        check.tip = tipPercentages[index] == 0 ? customTip : calculateTipAmount(tipPercentages[index]);
        selectedPercentage = tipPercentages[index];
        activity.updateView();
    }

    /**
     * Sets a fixed-percentage tip without a click; it uses the passed activity and leaves the
     * activity field unchanged.
     */
    public void defaultTip(int index, BYODCheckoutActivity activity) {
        BYODPaymentController.sharedInstance().check.tip = calculateTipAmount(tipPercentages[index]);
        selectedPercentage = tipPercentages[index];
        activity.updateView();
    }

    /**
     * The base is subtotal plus tax when getTaxTipValue is true and tax is nonzero, else subtotal
     * alone. Subtotal 40.00, tax 3.20, flag true, 18 percent gives 18 * 43.20 / 100 = 7.776; with
     * the flag false it gives 7.2. A null check gives 0.
     */
    private double calculateTipAmount(double roundPercentage) {
        if (BYODPaymentController.sharedInstance().check != null) {
            Check check = BYODPaymentController.sharedInstance().check;
            double subtotal = check.getTaxTipValue() && check.tax != 0.0 ? check.subtotal + check.tax : BYODPaymentController.sharedInstance().check.subtotal;
            return roundPercentage * subtotal/100.00;
        }
        return 0.00;
    }


    public void update(BYODCheckoutActivity activity) {
        this.activity = activity;
        for (int i = 0; i < tipPercentages.length; i++) {
            RelativeLayout rl = findViewById(tipViewIds[i]);
            TextView amount = rl.findViewById(R.id.amount);
            TextView percentage = rl.findViewById(R.id.percentage);
            // A zero tip leaves every tile unhighlighted; with a custom tip, selectedPercentage 0
            // matches the Other tile.
            if (tipPercentages[i] == selectedPercentage && BYODPaymentController.sharedInstance().check.tip != 0.0) {
                rl.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.alt_button_new));
                amount.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAction));
                percentage.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAction));
                rl.setContentDescription(String.format(activity.getString(R.string.adaTipSelected), percentage.getText().toString() + amount.getText()));
            } else {
                amount.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_tips));
                percentage.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_tips));
                rl.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.empty_alt_button_new));
                rl.setContentDescription(percentage.getText().toString() + amount.getText());
            }
        }
    }
}
