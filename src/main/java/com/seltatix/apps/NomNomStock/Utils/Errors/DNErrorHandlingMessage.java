/*
 * Checked exception that pairs a description message with an integer code, kept in the public
 * field dnErrorCode.
 */
package com.seltatix.apps.NomNomStock.Utils.Errors;

public class DNErrorHandlingMessage extends java.lang.Exception
{
    public int dnErrorCode;

    public DNErrorHandlingMessage(String errorDescription, int errorCode) {
        super(errorDescription);
        this.dnErrorCode = errorCode;
    }
}
