package com.seltatix.apps.NomNomStock.Model;

/**
 * The guest's contact details sent with a dine-in check update. A guest checkout uses four empty
 * strings.
 */
public class BYODUser {
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String email;

    public BYODUser(String firstName, String lastName, String phoneNumber, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }
}
