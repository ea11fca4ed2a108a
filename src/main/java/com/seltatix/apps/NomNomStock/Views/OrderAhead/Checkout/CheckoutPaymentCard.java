/*
 * Wraps either a gift card or a credit card as one checkout payment entry. The entry carries a
 * view type saying which card it holds, an amount and a selection flag. The constructor used sets
 * the view type.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import com.seltatix.apps.NomNomStock.Model.CreditCard;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;

public class CheckoutPaymentCard
{
    public enum CheckoutPaymentType
    {
        /**
         * value gives each type a fixed integer: GiftCard is 0 and CreditCard is 1.
         */
        GiftCard(0),
        CreditCard(1);

        public final int value;

        private CheckoutPaymentType(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }
    }

    private StoreValueCard giftCard;
    private CreditCard creditCard;
    private CheckoutPaymentType viewType;
    private double amount;
    private boolean selected;

    /**
     * The amount stays 0.0 until setAmount is called.
     */
    public CheckoutPaymentCard(StoreValueCard giftCard)
    {
        this.giftCard = giftCard;
        this.viewType = CheckoutPaymentType.GiftCard;
    }

    public CheckoutPaymentCard(CreditCard creditCard)
    {
        this.creditCard = creditCard;
        // The amount is copied once here, so later changes to the credit card's amount are not
        // reflected; a null creditCard throws NullPointerException.
        this.amount = creditCard.getAmount();
        this.viewType = CheckoutPaymentType.CreditCard;
    }



    public double getAmount()
    {
        return amount;
    }

    public CreditCard getCreditCard()
    {
        return creditCard;
    }

    public StoreValueCard getGiftCard()
    {
        return giftCard;
    }

    public CheckoutPaymentType getViewType()
    {
        return viewType;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setAmount(double amount)
    {
        this.amount = amount;
    }

    /**
     * The card setters leave viewType unchanged, so it must be updated with setViewType when the
     * held card kind changes.
     */
    public void setCreditCard(CreditCard creditCard)
    {
        this.creditCard = creditCard;
    }

    public void setGiftCard(StoreValueCard giftCard)
    {
        this.giftCard = giftCard;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public void setViewType(CheckoutPaymentType viewType)
    {
        this.viewType = viewType;
    }
}
