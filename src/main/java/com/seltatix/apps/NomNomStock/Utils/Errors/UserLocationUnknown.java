/*
 * NomNomException subtype with no message; errorcode remains 0.
 */
package com.seltatix.apps.NomNomStock.Utils.Errors;

public class UserLocationUnknown extends NomNomException
{
    public UserLocationUnknown() {
        super();
    }
}
