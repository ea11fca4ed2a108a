/*
 * NomNomException subtype thrown with no message; errorcode stays 0.
 */
package com.seltatix.apps.NomNomStock.Utils.Errors;

public class ServerException extends NomNomException
{
    public ServerException() {
        super();
    }
}
