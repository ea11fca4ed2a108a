/*
 * Shows one payment card row with its type, masked suffix, brand image, edit or remove controls, a
 * check mark and an optional deduction amount. onFinishInflate binds the child views and hides the
 * delete and check icons, so the update methods and the checkbox methods must run after it. The
 * checked state is kept only as the check icon's visibility. The three-argument update builds on
 * the one-argument update and adds selection and accessibility text.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.Model.CreditCard;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomTextView;

public class CreditCardView extends RelativeLayout {

    protected CreditCard card;
    ImageView cardImageView;
    TextView cardNameView;
    TextView cardNumberView;
    TextView deductionView;
    ImageView deleteIcon;
    ImageView checkIcon;
    NomNomTextView editLabel;
    LinearLayout removeLayout;
    LinearLayout cardContainer;

    public CreditCardView(Context context) {
        super(context);
    }

    public CreditCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreditCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CreditCard getCard() {
        return card;
    }

    public boolean getChecked() {
        // The checked state is read from the check icon's visibility rather than from a field.
        return checkIcon.getVisibility() == VISIBLE;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor the method returns before binding, so the view fields stay null
        // there.
        if (isInEditMode()) return;
        cardImageView = findViewById(R.id.cardImage);
        cardNameView = findViewById(R.id.cardName);
        cardNumberView = findViewById(R.id.cardNumber);
        deductionView = findViewById(R.id.deductionAmount);
        editLabel = findViewById(R.id.edit);
        removeLayout = findViewById(R.id.remove_lay);
        cardContainer = findViewById(R.id.cardGuts);
        deleteIcon = findViewById(R.id.delete);
        deleteIcon.setVisibility(GONE);
        checkIcon = findViewById(R.id.check);
        checkIcon.setVisibility(GONE);

        // Places the card name to the left of the deduction amount so the two do not overlap.
        LayoutParams params = (LayoutParams) cardNameView.getLayoutParams();
        params.addRule(LEFT_OF, R.id.deductionAmount);
        cardNameView.setLayoutParams(params);
    }

    public void setCheckBox(boolean value) {
        if (value) {
            checkIcon.setVisibility(VISIBLE);
        } else {
            checkIcon.setVisibility(GONE);
        }
    }

    public void toggleCheckBox() {
        if (getChecked()) {
            checkIcon.setVisibility(GONE);
        } else {
            checkIcon.setVisibility(VISIBLE);
        }
    }

    public void update(CreditCard card) {
        this.card = card;
        if(card != null) {
            cardNameView.setText(card.getCardType() + " " + String.format(getContext().getString(R.string.hiddenSavedCardNumFormat), card.getCardSuffix()));
            // Builds the drawable name from the card type with spaces removed, in lowercase; for
            // example, "Master Card" gives creditcard_mastercard. A result of -1 leaves the
            // current image in place.
            int resourceId = NomNomUtils.getResourceId("creditcard_" + card.getCardType().replace(" ", "").toLowerCase(), "drawable", getContext());
            if (resourceId != -1) {
                cardImageView.setImageResource(resourceId);
            }

            // Saved cards show the remove control, and unsaved cards show edit.
            editLabel.setVisibility(card.isSavedCard() ? GONE : VISIBLE);
            removeLayout.setVisibility(card.isSavedCard() ? VISIBLE : GONE);

            // A non-empty token overrides the saved/unsaved choice and shows remove. A nonzero
            // billing scheme id also switches the image to the g_pay drawable.
            if(!card.getToken().equalsIgnoreCase("") && card.getBillingschemeid() != 0){
                editLabel.setVisibility(GONE);
                removeLayout.setVisibility(VISIBLE);
                cardImageView.setImageDrawable(getContext().getDrawable(R.drawable.g_pay));
            }else if(!card.getToken().equalsIgnoreCase("")){
                editLabel.setVisibility(GONE);
                removeLayout.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * card must not be null here, because isSelected is called on it even though the one-argument
     * update tolerates null.
     */
    public void update(CreditCard card, double deduction, boolean showEdit) {
        update(card);
        if (showEdit) {
            deleteIcon.setVisibility(VISIBLE);
        } else {
            deleteIcon.setVisibility(GONE);
        }
        // A selected card shows "-$" with the formatted deduction and the check mark. Its content
        // description adds the deduction and the selected label, while an unselected card gets the
        // plain button label.
        if (card.isSelected()) {
            deductionView.setText("-$" + FormatterMap.getStringWithMinFractionDigits(deduction, 2));
            deductionView.setVisibility(VISIBLE);
            checkIcon.setVisibility(VISIBLE);
            cardContainer.setContentDescription(card.getCardType() + " " + String.format(getContext().getString(R.string.hiddenSavedCardNumFormat), card.getCardSuffix())+" -$" + FormatterMap.getStringWithMinFractionDigits(deduction, 2)+" "+getContext().getString(R.string.button_selected));
        } else {
            deductionView.setVisibility(GONE);
            checkIcon.setVisibility(GONE);
            cardContainer.setContentDescription(card.getCardType() + " " + String.format(getContext().getString(R.string.hiddenSavedCardNumFormat), card.getCardSuffix())+" "+getContext().getString(R.string.button));
        }
    }
}
