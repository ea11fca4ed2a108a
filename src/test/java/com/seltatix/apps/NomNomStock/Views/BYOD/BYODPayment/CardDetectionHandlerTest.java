package com.seltatix.apps.NomNomStock.Views.BYOD.BYODPayment;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The card form's brand rule: the number's brand sets how many digits and CVV digits it expects. */
public class CardDetectionHandlerTest {

    @Test
    public void brandSetsExpectedLengthsAndUnknownFallsBack() {
        CardDetectionHandler handler = new CardDetectionHandler();

        CardDetectionHandler.CardType amex = handler.getCardType("3782 822463 10005");
        assertEquals(CardDetectionHandler.CardType.AMERICAN_EXPRESS, amex);
        assertEquals(15, amex.cardNumberLength);
        assertEquals(4, amex.cvvLength);

        assertEquals(CardDetectionHandler.CardType.VISA, handler.getCardType("4111111111111111"));
        assertEquals(CardDetectionHandler.CardType.DEFAULT, handler.getCardType("9999"));
    }
}
