/*
 * NomNomException subtype with no message; errorcode remains 0.
 */
package com.seltatix.apps.NomNomStock.Utils.Errors;

public class LocationNotFound extends NomNomException
{
    public LocationNotFound() {
        super();
    }
}
