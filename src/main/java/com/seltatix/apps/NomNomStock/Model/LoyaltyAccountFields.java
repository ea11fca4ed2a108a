/*
 * Declares an empty class with no fields or methods.
 */
package com.seltatix.apps.NomNomStock.Model;

public class LoyaltyAccountFields
{
}
