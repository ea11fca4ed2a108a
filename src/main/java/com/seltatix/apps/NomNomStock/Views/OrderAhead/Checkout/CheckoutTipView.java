/*
 * Shows the tip choices for the shared checkout basket as four rows: three fixed percentages and
 * an "Other" row that opens a dialog for a custom dollar amount. onFinishInflate sets a default
 * tip and fills the rows through setPercentages, and update(activity) stores the hosting activity
 * and highlights the row that matches the basket. A choice is reported through
 * activity.tipSelected followed by activity.updateView. Because the click handlers and the dialog
 * read the activity field, update must run before any row is tapped. customTipAmount keeps the
 * custom amount between dialog openings.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

import java.util.Locale;

public class CheckoutTipView extends LinearLayout {

    CheckoutActivity activity;
    /**
     * Percentages in row order, with 0 marking the custom "Other" row. That row must stay last,
     * because update treats the last row as the custom one. The array is static, so all instances
     * share it.
     */
    static int[] tipPercentages = {15, 18, 20, 0};
    /**
     * Set inside update's loop when a fixed row matches the basket and read after the loop. It is
     * then cleared so the next update starts from false.
     */
    boolean percentageSelected;
    AppCompatEditText customTipInput;
    Button doneButton;
    NomNomTextView subTotalView;
    /**
     * Last accepted custom tip in dollars. Zero means none, so the Other row hides its amount and
     * the dialog opens empty. Picking a fixed percentage resets it to 0.
     */
    double customTipAmount = 0;
    /**
     * Row view ids, index-aligned with tipPercentages, so both arrays must keep the same length
     * and order.
     */
    int[] tipViewIds = {R.id.second, R.id.third, R.id.fourth, R.id.fifth};

    public CheckoutTipView(Context context) {
        super(context);
    }

    public CheckoutTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckoutTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds a new dialog on every call and points the input, button and subtotal fields at the
     * new views, replacing those from any earlier dialog. index is the row position later passed
     * to tipSelected.
     */
    private void openCustomTipDialog(int index, Basket basket) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        View customTipSelectorView = LayoutInflater.from(activity).inflate(R.layout.layout_custom_tip_selector, null);
        customTipInput = customTipSelectorView.findViewById(R.id.customTip);
        doneButton = customTipSelectorView.findViewById(R.id.doneButton);
        subTotalView = customTipSelectorView.findViewById(R.id.sub_total);

        subTotalView.setText(String.format(this.activity.getString(R.string.custom_tip_other),basket.subtotal));
        customTipInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        customTipInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open so the amount can be typed straight away.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        if (customTipAmount > 0) {
            // Prefills the previous amount with Locale.US so the decimal separator is a point,
            // which Double.parseDouble accepts. For example, 4.5 becomes "4.50".
            customTipInput.setText(String.format(Locale.US, "%.2f", customTipAmount));
        }
        // Puts the caret after any prefilled text.
        customTipInput.setSelection(customTipInput.getText().length());
        builder.setView(customTipSelectorView);
        final AlertDialog dialog = builder.create();
        dialog.show();

        // The listener reads customTipInput when clicked, so it validates whatever the user typed
        // into this dialog.
        doneButton.setOnClickListener(view -> applyCustomTip(index, dialog, view));
    }

    /**
     * Empty input counts as 0 and is applied as a zero tip. On any error the dialog stays open and
     * the message appears on the input.
     */
    private void applyCustomTip(int index, AlertDialog dialog, View view) {
        try {
            final double customTip = customTipInput.getText().toString().isEmpty() ? 0 : Double.parseDouble(customTipInput.getText().toString());
            // written as a negated check so that NaN is rejected too
            if (!(customTip >= 0)) {
                customTipInput.setError(this.activity.getString(R.string.custom_tip_error));
                return;
            }
            // Upper bound check: 999.99 passes, while 1000 is rejected with the second error
            // message.
            if (customTip > 999.99) {
                customTipInput.setError(this.activity.getString(R.string.invalid_tip_error_type_2));
                return;
            }
            customTipAmount = customTip;
            InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(customTipInput.getWindowToken(), 0);
            // Records the tip before refreshing, so updateView sees the new amount.
            activity.tipSelected(index, customTipAmount);
            activity.updateView();
            customTipInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            dialog.dismiss();
        } catch (NumberFormatException nfe) {
            customTipInput.setError(this.activity.getString(R.string.custom_tip_error));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Basket basket = CheckoutService.sharedInstance().getBasket();
        // With no basket or store the method returns early, leaving the rows unfilled.
        if (basket == null || basket.store == null) {
            return;
        }

        // Defaults to 20% (tipPercentages[2]), but only when the store supports tips, the basket
        // allows them and no percentage is set yet.
        if (basket.store.isSupportsTips() && basket.allowsTip && basket.tipPercentage == 0) {
            basket.setTip(tipPercentages[2]);
        }
        setPercentages();
    }

    /**
     * Fills the rows only when the basket allows tips and its store supports them; otherwise the
     * rows are left as they are. It is called from onFinishInflate and is public for refreshing
     * the labels.
     */
    public void setPercentages() {
        final Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null && basket.store.isSupportsTips() && basket.allowsTip) {
            int index = 0;
            for (int i : tipPercentages) {
                final RelativeLayout row = findViewById(tipViewIds[index]);
                final TextView amountView = row.findViewById(R.id.amount);
                final TextView percentageView = row.findViewById(R.id.percentage);
                // The anonymous listener needs an effectively final copy, because index keeps
                // changing after the listener is created.
                final int mindex = index;
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The zero entry opens the custom dialog. A fixed percentage clears the
                        // custom amount and reports the row index with a zero amount.
                        if (i == 0) {
                            openCustomTipDialog(mindex, basket);
                        } else {
                            customTipAmount = 0;
                            activity.tipSelected(mindex, 0);
                            activity.updateView();
                        }

                        // Reads out the chosen row's percentage label for accessibility services.
                        row.announceForAccessibility(String.format(activity.getString(R.string.adaTipSelected), percentageView.getText()));

                    }
                });
                if (i == 0) {
                    // other option
                    percentageView.setText("Other");
                    // The custom row shows its amount only after a positive custom tip; otherwise
                    // the amount view is emptied and removed from layout.
                    if (customTipAmount > 0) {
                        amountView.setVisibility(VISIBLE);
                        amountView.setText("$" + FormatterMap.getStringWithMinFractionDigits(customTipAmount, 2));
                    } else {
                        amountView.setText("");
                        amountView.setVisibility(GONE);
                    }
                } else {
                    percentageView.setText(i + "%");
                    amountView.setVisibility(VISIBLE);
                    // The amount comes from basket.calculateTip for this row's percentage.
                    amountView.setText("$" + FormatterMap.getStringWithMinFractionDigits(basket.calculateTip(i), 2));
                }
                index++;
            }
        }
    }

    /**
     * Stores the activity that the click handlers, the dialog and the string lookups use, then
     * restyles the rows. It returns early when there is no basket.
     */
    public void update(CheckoutActivity activity) {
        this.activity = activity;
        final Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket == null) {
            return;
        }

        // Covers only the fixed rows (all but the last). For example, a basket tipPercentage of 18
        // highlights row index 1 and greys out the others.
        for (int index = 0; index < tipPercentages.length - 1; index++) {
            final RelativeLayout row = findViewById(tipViewIds[index]);
            final TextView amountView = row.findViewById(R.id.amount);
            final TextView percentageView = row.findViewById(R.id.percentage);
            if (tipPercentages[index] == basket.tipPercentage) {
                percentageSelected = true;
                row.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.alt_button));
                amountView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAction));
                percentageView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAction));
                row.setContentDescription(String.format(activity.getString(R.string.adaTipSelected), percentageView.getText().toString() + amountView.getText()));
            } else {
                amountView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_tips));
                percentageView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_tips));
                row.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.empty_alt_button));
                row.setContentDescription(percentageView.getText().toString() + amountView.getText());
            }
        }
        // If no fixed row matched and the percentage is positive, the Other row is highlighted
        // (for example, 22). A percentage of 0 highlights no row.
        if (!percentageSelected && basket.tipPercentage > 0) {
            final RelativeLayout row = findViewById(tipViewIds[tipViewIds.length - 1]);
            final TextView amountView = row.findViewById(R.id.amount);
            final TextView percentageView = row.findViewById(R.id.percentage);
            row.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.alt_button));
            amountView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAction));
            percentageView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAction));
            row.setContentDescription(String.format(activity.getString(R.string.adaTipSelected), percentageView.getText().toString() + amountView.getText()));

        } else {
            final RelativeLayout row = findViewById(tipViewIds[tipViewIds.length - 1]);
            final TextView amountView = row.findViewById(R.id.amount);
            final TextView percentageView = row.findViewById(R.id.percentage);
            amountView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_tips));
            percentageView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_tips));
            row.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.empty_alt_button));
            row.setContentDescription(percentageView.getText().toString() + amountView.getText());

        }
        // Cleared so the next update call starts unselected.
        percentageSelected = false;
    }
}
