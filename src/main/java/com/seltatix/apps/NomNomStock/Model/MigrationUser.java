/*
 * Carries profile fields and two subscription flags as plain public fields. An instance is either
 * left empty for the parcel reader or copied one-to-one from a PunchhMigrationUser.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhMigrationUser;

import org.parceler.Parcel;

@Parcel
public class MigrationUser {

    public String birthday;
    public String address;
    public String phone;
    public String zipCode;
    public String lastName;
    public String firstName;
    public boolean pushNotificationSubscription;
    public boolean emailSubscription;
    public String email;
    public String anniversary;

    public MigrationUser() {
    }

    /**
     * Copies all ten values straight across with no checks or defaults, so null strings stay null.
     */
    public MigrationUser(PunchhMigrationUser migrationUser) {
        this.email = migrationUser.email;
        this.firstName = migrationUser.firstName;
        this.lastName = migrationUser.lastName;
        this.phone = migrationUser.phone;
        this.zipCode = migrationUser.zipCode;
        this.birthday = migrationUser.birthday;
        this.address = migrationUser.address;
        this.anniversary = migrationUser.anniversary;
        this.emailSubscription = migrationUser.emailSubscription;
        this.pushNotificationSubscription = migrationUser.pushNotificationSubscription;
    }
}
