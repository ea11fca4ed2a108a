/*
 * Holds a numeric balance, wallet code, name and an array of expirations as public mutable fields.
 */
package com.seltatix.apps.NomNomStock.Model;

public class LoyaltyBalance {
    public double balance;
    public int walletCode;
    public String name;
    public LoyaltyBalanceExpiration[] expirations;
}
