/*
 * Checked exception that pairs a description message with an integer code, stored in the public
 * field dnErrorCode.
 */
package com.seltatix.apps.NomNomStock.Utils.Errors;

public class DNItemNotFoundException  extends Exception
{
    public int dnErrorCode;

    public DNItemNotFoundException(String errorDescription, int errorCode)
    {
        super(errorDescription);
        this.dnErrorCode = errorCode;
    }
}
