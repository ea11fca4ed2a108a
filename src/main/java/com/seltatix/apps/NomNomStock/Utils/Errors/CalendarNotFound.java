/*
 * NomNomException subtype built with no message; its errorcode stays 0.
 */
package com.seltatix.apps.NomNomStock.Utils.Errors;

public class CalendarNotFound extends NomNomException
{
    public CalendarNotFound() {
        super();
    }

}
