/*
 * Base checked exception for the NomNom error subtypes; its constructors allow no message, a
 * message only, or a message plus code.
 */
package com.seltatix.apps.NomNomStock.Utils.Errors;

public class NomNomException extends Exception
{
    /**
     * Set only by the two-argument constructor; otherwise it stays 0.
     */
    public int errorcode;
    public NomNomException()
    {

    }
    public NomNomException(String errorDescription)
    {
        super(errorDescription);
    }

    public NomNomException(String errorDescription,int errorcode)
    {
        super(errorDescription);
        this.errorcode=errorcode;
    }
}
