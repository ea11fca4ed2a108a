/*
 * Maps the card brand that Stripe's CardUtils guesses from a card number onto a CardType, which
 * carries the expected number length, CVV length and logo drawable.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODPayment;

import com.seltatix.apps.NomNomStock.R;

import com.stripe.android.CardUtils;

public class CardDetectionHandler {

    public CardType getCardType(String number) {
        // The brand name is lower-cased before the switch. A name such as "American Express"
        // becomes "american express" and yields AMERICAN_EXPRESS, which has 15 digits and a
        // 4-digit CVV.
        String num = CardUtils.getPossibleCardType(number).toLowerCase();
        switch (num) {
            case "visa":
                return CardType.VISA;
            case "unionpay":
                return CardType.UNIONPAY;
            case "mastercard":
                return CardType.MASTERCARD;
            case "american express":
                return CardType.AMERICAN_EXPRESS;
            case "diners club":
                return CardType.DINERSCLUB;
            case "discover":
                return CardType.DISCOVER;
            case "jcb":
                return CardType.JCB;
            // Any unmatched name falls back to DEFAULT, with 16 digits, a 3-digit CVV and the
            // generic card-form image in place of a brand logo.
            default:
                return CardType.DEFAULT;
        }
    }

    public enum CardType {
        VISA(16, 3, R.drawable.bt_ic_vaulted_visa),
        AMERICAN_EXPRESS(15, 4, R.drawable.bt_ic_vaulted_amex),
        MASTERCARD(16, 3, R.drawable.bt_ic_vaulted_mastercard),
        JCB(16, 3, R.drawable.bt_ic_vaulted_jcb),
        DISCOVER(16, 3, R.drawable.bt_ic_vaulted_discover),
        DINERSCLUB(16, 3, R.drawable.bt_ic_vaulted_diners_club),
        UNIONPAY(16, 3, R.drawable.bt_ic_vaulted_unionpay),
        DEFAULT(16, 3, R.drawable.camera_cc_form);

        /**
         * The values are fixed per constant by the constructor below. logo holds a drawable
         * resource id.
         */
        public int cardNumberLength;
        public int cvvLength;
        public int logo;

        CardType(int cardNumberLength, int cvvLength, int logo) {
            this.cardNumberLength = cardNumberLength;
            this.cvvLength = cvvLength;
            this.logo = logo;
        }
    }
}
