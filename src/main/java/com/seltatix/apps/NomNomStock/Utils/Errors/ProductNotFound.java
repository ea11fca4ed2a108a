/*
 * No message is given; the inherited errorcode stays 0.
 */
package com.seltatix.apps.NomNomStock.Utils.Errors;

public class ProductNotFound extends NomNomException
{
    public ProductNotFound() {
        super();
    }
}
