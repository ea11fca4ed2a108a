/*
 * Holds an integer code and a text label as public fields, with no behavior.
 */
package com.seltatix.apps.NomNomStock.Model;

public class LoyaltyAccountPerk {
    public int code;
    public String label;
}
