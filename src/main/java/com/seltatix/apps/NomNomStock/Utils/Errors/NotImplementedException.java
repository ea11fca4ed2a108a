/*
 * NomNomException subtype with no message; errorcode stays at 0.
 */
package com.seltatix.apps.NomNomStock.Utils.Errors;

public class NotImplementedException  extends NomNomException
{
    public NotImplementedException()
    {
        super();
    }
}
