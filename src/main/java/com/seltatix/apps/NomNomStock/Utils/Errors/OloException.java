/*
 * Checked exception that carries a message and an integer code in oloErrorCode.
 */
package com.seltatix.apps.NomNomStock.Utils.Errors;

public class OloException extends Exception {
    public int oloErrorCode;

    public OloException(String message, int oloErrorCode) {
        super(message);
        this.oloErrorCode = oloErrorCode;
    }
}
