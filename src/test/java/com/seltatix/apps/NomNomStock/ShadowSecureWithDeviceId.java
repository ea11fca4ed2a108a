package com.seltatix.apps.NomNomStock;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * The host's device id (robolectric.properties names this shadow for every test and the start
 * runner): Robolectric's device has no ANDROID_ID, where a device always has one; without it the
 * Application's set-up stops before it configures the store, menu and basket services.
 */
@Implements(Settings.Secure.class)
public class ShadowSecureWithDeviceId extends ShadowSettings.ShadowSecure {
    @Implementation
    protected static String getString(ContentResolver resolver, String name) {
        String value = ShadowSettings.ShadowSecure.getString(resolver, name);
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? "0123456789abcdef" : value;
    }
}
