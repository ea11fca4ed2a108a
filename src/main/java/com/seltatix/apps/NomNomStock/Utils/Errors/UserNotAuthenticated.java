/*
 * Built with no message; errorcode is left at its default of 0.
 */
package com.seltatix.apps.NomNomStock.Utils.Errors;

public class UserNotAuthenticated extends NomNomException
{
    public UserNotAuthenticated() {
        super();
    }
}
