package com.salesforce.marketingcloud.mobileappmessaging.storage;

import androidx.annotation.Nullable;

import com.salesforce.marketingcloud.mobileappmessaging.registration.Registration;

/** Stand-in for the app-messaging module's registration store: the latest registration only. */
public interface RegistrationStorage {
    void add(Registration registration);

    @Nullable
    Registration getRegistration();

    void deleteRegistration();
}
