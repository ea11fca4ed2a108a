/*
 * Pairs an integer amount with a date as public fields, with no logic.
 */
package com.seltatix.apps.NomNomStock.Model;

import java.util.Date;

public class LoyaltyBalanceExpiration {
    public int amount;
    public Date date;
}
