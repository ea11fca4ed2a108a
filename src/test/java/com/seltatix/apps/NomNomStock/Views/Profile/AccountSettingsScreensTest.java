package com.seltatix.apps.NomNomStock.Views.Profile;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;
import android.widget.EditText;

import com.seltatix.apps.NomNomStock.AppJobs;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.Olo.OloUserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.StartRunner;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Views.AccountScreenTest;
import com.seltatix.apps.NomNomStock.Views.CustomViews.CustomField;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The two account settings screens: the older one opens on its own (no screen starts it); the form one is where the update-password screen goes back to. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsScreensTest extends AccountScreenTest {

    /** The older screen sends a changed first name to the ordering service and closes. */
    @Test
    public void accountSettingsSavesAChangedName() throws Exception {
        User user = signUp("eve" + System.nanoTime() + "@example.com", "Secret!123");
        AccountSettingsActivity screen = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        AppJobs.assertShownWithSize(screen.findViewById(R.id.emailAddress), screen.findViewById(R.id.changePassword), screen.findViewById(R.id.notificationPref), screen.findViewById(R.id.saveButton));
        ((EditText) screen.findViewById(R.id.firstName)).setText("Eve");
        screen.findViewById(R.id.saveButton).performClick();

        waitFor(screen::isFinishing);
        assertEquals("Eve", OloUserService.getUserIntormation(user.getOloAuthToken()).firstName);
    }

    /** Back from the update-password screen, the form screen sends a changed first name and zip code to the identity service's member. */
    @Test
    public void newAccountSettingsSavesAChangedName() throws Exception {
        String email = "ivy" + System.nanoTime() + "@example.com";
        NomNomSharedPreferenceHandler.put("client auth0 access token", signUp(email, "Secret!123").getPunchhAuthToken());
        Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get().findViewById(R.id.backBtn).performClick();
        NewAccountSettingsActivity screen = AppJobs.follow(NewAccountSettingsActivity.class);
        AppJobs.assertShownWithSize(screen.findViewById(R.id.updateInfoBackBtn), screen.findViewById(R.id.updateInfoCloseButton), screen.findViewById(R.id.checkOffers));
        ((CustomField) screen.findViewById(R.id.firstTextInputLayout)).setEntryString("Ivy");
        ((CustomField) screen.findViewById(R.id.zipCodeTextInputLayout)).setEntryString("91203");
        screen.findViewById(R.id.saveButton).performClick();

        JSONObject profile = StartRunner.servers().loyaltyMobile.accountByEmail(email).getJSONObject("profile");
        waitFor(() -> "Ivy".equals(profile.optString("first_name")));
        assertEquals("91203", profile.optString("zip_code"));
    }

    /** A name typed into the form screen comes back when Android restores the screen in a new process, from its state read back out of a parcel. */
    @Test
    public void aNameTypedIntoTheFormComesBackAfterAProcessRestore() throws Exception {
        signUp("una" + System.nanoTime() + "@example.com", "Secret!123");
        ActivityController<NewAccountSettingsActivity> form = Robolectric.buildActivity(NewAccountSettingsActivity.class).setup();
        ((CustomField) form.get().findViewById(R.id.firstTextInputLayout)).setEntryString("Ivy");
        Bundle state = new Bundle();
        form.pause().stop().saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        NewAccountSettingsActivity again = Robolectric.buildActivity(NewAccountSettingsActivity.class).setup(restored).get();
        assertEquals("Ivy", ((CustomField) again.findViewById(R.id.firstTextInputLayout)).getEntryString());
    }
}
