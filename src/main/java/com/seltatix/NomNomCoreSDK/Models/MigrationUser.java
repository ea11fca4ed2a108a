/*
 * Carries the profile of a user being migrated: contact details, birthday, anniversary and two
 * subscription flags. The data is copied from a migration-user record or filled directly through
 * public fields, which the parcel wrapper also reads and writes without reflection.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.PunchhSDK.Models.PunchhMigrationUser;

import org.parceler.Parcel;

@Parcel
public class MigrationUser {
    public String email;
    public String firstName;
    public String lastName;
    public String phone;
    public String zipCode;
    public String address;
    public boolean pushNotificationSubscription;
    public boolean emailSubscription;
    public String birthday;
    public String anniversary;

    /**
     * The parcel wrapper creates an empty user through this and then assigns each field.
     */
    public MigrationUser() {

    }

    /**
     * Copies all ten fields one to one, with no value checked or converted.
     */
    public MigrationUser(PunchhMigrationUser punchhUser) {
        this.email = punchhUser.email;
        this.firstName = punchhUser.firstName;
        this.lastName = punchhUser.lastName;
        this.phone = punchhUser.phone;
        this.zipCode = punchhUser.zipCode;
        this.address = punchhUser.address;
        this.birthday = punchhUser.birthday;
        this.anniversary = punchhUser.anniversary;
        this.emailSubscription = punchhUser.emailSubscription;
        this.pushNotificationSubscription = punchhUser.pushNotificationSubscription;
    }

}
