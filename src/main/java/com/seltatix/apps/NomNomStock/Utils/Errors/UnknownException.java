/*
 * Carries no message or code; the inherited errorcode stays 0.
 */
package com.seltatix.apps.NomNomStock.Utils.Errors;

public class UnknownException extends NomNomException
{
    public UnknownException() {
        super();
    }
}
