/*
 * Thrown with no message; the inherited errorcode is left at 0.
 */
package com.seltatix.apps.NomNomStock.Utils.Errors;

public class CategoryNotFound extends NomNomException {
    public CategoryNotFound() {
        super();
    }

}
