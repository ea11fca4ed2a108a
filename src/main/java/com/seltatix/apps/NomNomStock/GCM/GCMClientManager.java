/*
 * Caches a registration id in EncryptedSharedPreferences, stored with the app version it was saved
 * under. registerInBackground writes the registrationId field off the calling thread through
 * AsyncLoader and then reports to the handler via onRegistrationResult. getRegistrationId reads
 * the id back and returns an empty string in three cases: storage is unavailable, nothing is
 * stored, or the stored version differs from getAppVersion. Every read or write rebuilds the
 * master key and the encrypted preferences through getSecurePreferences.
 */
package com.seltatix.apps.NomNomStock.GCM;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;

import java.io.IOException;
import java.security.GeneralSecurityException;

import logging.ErrorLogger;

/**
 * Manager class for the device registration ID, which it caches
 * in encrypted shared preferences.
 */
public class GCMClientManager {
    /**
     * Key for the id. The version is stored beside it under the literal key "appVersion".
     */
    public static final String PROPERTY_REG_ID = "registration_id";

    private String registrationId;

    public interface RegistrationCompletedHandler {
        void onSuccess(String registrationId, boolean isNewRegistration);
        void onFailure();
    }

    public GCMClientManager(String senderId) throws GeneralSecurityException, IOException {};

    private Context getContext()
    {
        return NomNomApplication.getAppContext();
    }

    /**
     * Each call builds or loads an AES256-GCM master key under a fixed alias. Key names are
     * encrypted with deterministic AES256-SIV, so lookups by name still work, and values use
     * AES256-GCM. Failures are only printed, and if creating the file fails, null is returned.
     */
    private SharedPreferences getSecurePreferences(Context mCxt) {
        MasterKey masterKey = null;
        try {
            masterKey = new MasterKey.Builder(mCxt, "_androidx_security_master_key_")
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        SharedPreferences mPrefs = null;
        String prefFile = "secret_shared_prefs_file";

        try {
            mPrefs = EncryptedSharedPreferences.create(
                    mCxt,
                    prefFile,
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mPrefs;
    }

    /**
     * The stored version is compared against this value, so a saved id stays valid only while this
     * returns the same number, currently 1.
     */
    private static int getAppVersion() {
        return 1;
    }

    private void saveCurrentRegistrationId()
    {
        storeRegistrationId(getContext(), registrationId);
    }

    /**
     * A null exception counts as success and always reports isNewRegistration as true. Otherwise
     * the exception is logged and onFailure is called.
     */
    private void onRegistrationResult(RegistrationCompletedHandler handler, Exception e)
    {
        if (e == null)
            handler.onSuccess(registrationId, true);
        else
        {
            ErrorLogger.logError(e);
            handler.onFailure();
        }
    }

    public static GCMClientManager getInstance()
    {
        return null;
    }

    private void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getSecurePreferences(context);
        // Throwing here makes the background save fail, so the exception reaches
        // onRegistrationResult and the handler gets onFailure.
        if (prefs == null)
            throw new IllegalStateException("Secure preferences unavailable");
        int appVersion = getAppVersion();
        ErrorLogger.logInfo("Saving regId on app version %s", appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        editor.putInt("appVersion", appVersion);
        // commit() writes synchronously. That is acceptable because this runs inside the
        // background block of registerInBackground.
        editor.commit();
    }

    public String getRegistrationId() {
        final SharedPreferences prefs = getSecurePreferences(getContext());
        if (prefs == null) {
            ErrorLogger.logInfo("Secure preferences unavailable.");
            return "";
        }
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            ErrorLogger.logInfo("Registration not found.");
            return "";
        }
        // A registration ID stored by another app version is not returned,
        // since it is not guaranteed to work with the current one.
        int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
        int currentVersion = getAppVersion();
        // A missing version reads as Integer.MIN_VALUE, which can never equal 1, so an id stored
        // without a version is also treated as absent.
        if (registeredVersion != currentVersion) {
            ErrorLogger.logInfo("App version changed.");
            return "";
        }

        return registrationId;
    }

    public void registerInBackground(final RegistrationCompletedHandler handler) {
        // The handler is called through AsyncLoader's completion block once the save finishes.
        AsyncLoader.load(this::saveCurrentRegistrationId, e -> {
            onRegistrationResult(handler, e);
        });
    }
}
