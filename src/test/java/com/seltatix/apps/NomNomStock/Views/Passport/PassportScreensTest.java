package com.seltatix.apps.NomNomStock.Views.Passport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.AccountScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The passport, from its landing screen to the submitted screen, for a signed-in member. */
@RunWith(RobolectricTestRunner.class)
public class PassportScreensTest extends AccountScreenTest {

    /**
     * The profile's submit opens nothing while a picture is missing; with all three it leads to
     * the confirmation, whose submit marks the passport submitted and opens the success screen.
     */
    @Test
    public void aPassportIsSubmittedOnlyWithAllItsPictures() throws Exception {
        signUp("passport" + System.nanoTime() + "@example.com", "Secret!123");
        PassportActivity landing = Robolectric.buildActivity(PassportActivity.class).setup().get();
        landing.findViewById(R.id.createPassportBtn).performClick();
        PassportProfileActivity profile = Robolectric.buildActivity(PassportProfileActivity.class,
                shadowOf(landing).getNextStartedActivity()).setup().get();

        // the pictures the camera pages keep
        Bitmap picture = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        PassportService.saveToInternalStorage(1, picture);
        PassportService.saveToInternalStorage(2, picture);
        profile.findViewById(R.id.button).performClick();
        assertNull(shadowOf(profile).getNextStartedActivity());

        PassportService.saveToInternalStorage(3, picture);
        profile.findViewById(R.id.button).performClick();
        SubmitPassportConfirmationActivity confirm = Robolectric.buildActivity(SubmitPassportConfirmationActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        confirm.findViewById(R.id.submitBtn).performClick();
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent success = shadowOf(confirm).getNextStartedActivity();
        assertEquals(SubmitPassportSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(PassportService.isPassportSubmitted());
        Robolectric.buildActivity(SubmitPassportSuccessActivity.class, success).setup();
    }
}
