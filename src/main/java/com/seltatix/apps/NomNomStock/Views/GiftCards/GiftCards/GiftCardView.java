/*
 * Renders one stored-value card row: its name, balance and image, with an optional check mark and
 * deduction amount for selection screens. Child views are looked up once in onFinishInflate, so
 * neither update method may run before inflation finishes. update(card) fills the text and image,
 * and the three-argument update builds on it by adding the selected state, the deduction text and
 * an accessibility description. The checked state lives only in the check image's visibility,
 * which setCheckBox, toggleCheckBox and the selection update all change.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.GiftCards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;

public class GiftCardView extends RelativeLayout
{
    protected StoreValueCard card;
    protected TextView nameView,numberView;
    TextView deductionView, amountView;
    ImageView checkView;
    ImageView cardImageView, deleteView;
    LinearLayout removeLayout;
    LinearLayout dataContainer;
    /**
     * URL last handed to Picasso, compared in update so the same image is not reloaded each time
     * the row is rebound.
     */
    String imageUrl;

    public StoreValueCard getCard()
    {
        return card;
    }

    /**
     * No separate flag is kept: a row counts as checked exactly when the check image is VISIBLE,
     * so GONE and INVISIBLE both read as unchecked.
     */
    public boolean getChecked()
    {
        return checkView.getVisibility() == View.VISIBLE;
    }

    public GiftCardView(Context context)
    {
        super(context);
    }

    public GiftCardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public GiftCardView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // In the layout editor the method stops here, leaving every child field null.
        if (isInEditMode()) return;
        cardImageView = (ImageView) findViewById(R.id.cardImage);
        amountView = (TextView) findViewById(R.id.cardAmount);
        nameView = (TextView) findViewById(R.id.cardName);
        numberView = (TextView) findViewById(R.id.cardNumber);
        deductionView = (TextView) findViewById(R.id.deductionAmount);
        checkView = (ImageView) findViewById(R.id.check);
        checkView.setVisibility(GONE);
        deleteView = (ImageView) findViewById(R.id.delete);
        removeLayout=(LinearLayout)findViewById(R.id.remove_lay);
        dataContainer = (LinearLayout) findViewById(R.id.giftDataContainer);
        // The cast needs nameView's parent to be a RelativeLayout; the added rule keeps the name
        // to the left of the check image so a long name does not run under it.
        LayoutParams layoutParams = (LayoutParams) nameView.getLayoutParams();
        layoutParams.addRule(LEFT_OF, R.id.check);
        nameView.setLayoutParams(layoutParams);
    }

    public void setCheckBox(boolean value)
    {
        if (value) checkView.setVisibility(VISIBLE);
        else checkView.setVisibility(GONE);
    }

    public void toggleCheckBox()
    {
        if (getChecked()) checkView.setVisibility(GONE);
        else checkView.setVisibility(VISIBLE);
    }

    public void update(StoreValueCard card)
    {
        this.card = card;
        if (card != null)
        {
            amountView.setText(String.format(getContext().getString(R.string.giftCardAmount), FormatterMap.getStringWithMinFractionDigits(card.getBalance(), 2)));
            String cardName = card.getCardName();
            if (card.isSavedBillingAccount()) {
                // Example: a saved billing name of eight characters, ABCDEFGH, keeps its first
                // three and last three characters, giving ABCFGH; names of five characters or
                // fewer are shown unchanged.
                if (cardName.length() > 5) {
                    // Drop the two characters that precede the last three
                    String nameStart = cardName.substring(0, cardName.length() - 5);
                    String nameEnd = cardName.substring(cardName.length() - 3);
                    cardName = nameStart + nameEnd;
                    nameView.setText(cardName);
                } else {
                    nameView.setText(cardName);
                }
            }
            else {
                // Other cards get a space, an x and the last three digits appended, so a card
                // named Rewards whose lastThreeDigits is 123 shows as Rewards x123.
                cardName+=" x"+card.lastThreeDigits();
                nameView.setText(cardName);
            }
            numberView.setText(String.format(getContext().getString(R.string.giftCardAmount), FormatterMap.getStringWithMinFractionDigits(card.getBalance(), 2)));
            numberView.setContentDescription(String.format(getContext().getString(R.string.giftCardAmount), FormatterMap.getStringWithMinFractionDigits(card.getBalance(), 2)));
            String imageUrl = card.getImage();
            // The local imageUrl shadows the field. A load starts only for a non-empty URL that
            // differs from the one last loaded, and an empty URL leaves whatever image is already
            // shown.
            if (!imageUrl.isEmpty() && ((this.imageUrl == null) || (!this.imageUrl.equals(imageUrl))))
            {
                Picasso.get().load(imageUrl).placeholder(R.drawable.card_loading).into(cardImageView);
                this.imageUrl = imageUrl;
            }
        }
        else
        {
            // A null card turns this into a loyalty-card row with fixed texts and a bundled image,
            // and the stored URL is left as it was.
            amountView.setText(R.string.loyalty_card);
            nameView.setText(R.string.giftCardLoyaltyUse);
            Picasso.get().load(R.drawable.loyalty_card).placeholder(R.drawable.card_loading).into(cardImageView);
        }
    }

    public void update(StoreValueCard card, double order_price , boolean remove)
    {
        update(card);
        // The selected state comes from the card itself. The deduction text, check image and
        // content description are switched together, so screen readers hear the same state that is
        // drawn.
        if (card.isSelected())
        {
            deductionView.setText("-$" + FormatterMap.getStringWithMinFractionDigits(order_price, 2));
            deductionView.setVisibility(View.VISIBLE);
            checkView.setVisibility(View.VISIBLE);
            dataContainer.setContentDescription(nameView.getText().toString() + " -$" + FormatterMap.getStringWithMinFractionDigits(order_price, 2) + " " + getContext().getString(R.string.button_selected));
        }
        else
        {
            deductionView.setVisibility(View.GONE);
            checkView.setVisibility(View.GONE);
            dataContainer.setContentDescription(nameView.getText().toString() + " " + getContext().getString(R.string.button));
        }
    }
}
