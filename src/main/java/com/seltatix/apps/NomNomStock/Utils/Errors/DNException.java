/*
 * Checked exception that holds a description as its message and an integer code in dnErrorCode.
 */
package com.seltatix.apps.NomNomStock.Utils.Errors;

public class DNException extends java.lang.Exception
{

    public int dnErrorCode;

    public DNException( String errorDescription, int errorCode)
    {
        super(errorDescription);
        this.dnErrorCode = errorCode;
    }
}
