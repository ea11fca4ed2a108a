package com.seltatix.apps.NomNomStock.Views.Passport;

import static com.seltatix.apps.NomNomStock.AppJobs.assertShownWithSize;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.AccountScreenTest;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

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
        PassportProfileActivity profile = createPassport();
        assertShownWithSize(profile.findViewById(R.id.arrowForward));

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

    /**
     * A photo page's add-photo button opens the camera with a file of the app's to write; once the
     * camera has written the photo and hands back, the page shows it and the passport keeps it.
     */
    @Test
    public void aPhotoTakenOnAPageIsShownAndKept() throws Exception {
        signUp("photo" + System.nanoTime() + "@example.com", "Secret!123");
        PassportProfileActivity profile = createPassport();
        // a camera app, allowed to run
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("org.example.camera", "org.example.camera.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(profile.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(profile.getPackageManager()).addIntentFilterForActivity(camera, capture);

        ((ViewPager) profile.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        PassportImageFragment page = null;
        for (Fragment shown : profile.getSupportFragmentManager().getFragments()) {
            if (shown instanceof PassportImageFragment && ((PassportView) shown.requireArguments().getSerializable("passportView")).position == 1) {
                page = (PassportImageFragment) shown;
            }
        }
        assertShownWithSize(page.requireView().findViewById(R.id.arrowForward), page.requireView().findViewById(R.id.addImageContainer));
        // the add-photo tap target says what it does
        assertEquals(profile.getString(R.string.passport_add_photo),
                ((TextView) ((ViewGroup) page.requireView().findViewById(R.id.addImageContainer)).getChildAt(0)).getText().toString());
        page.requireView().findViewById(R.id.addImageContainer).performClick();
        IntentForResult taking = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, taking.intent.getAction());

        // The camera writes its photo to the file behind the uri it was given, then hands back.
        Uri output = taking.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(profile.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(profile).receiveResult(taking.intent, Activity.RESULT_OK, null);
        ImageView shown = page.requireView().findViewById(R.id.loadedImage);
        waitFor(() -> {
            // the image loader hands its loads over in batches, a fifth of a second apart
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shown.getVisibility() == View.VISIBLE && shown.getDrawable() != null;
        });
        assertNotNull(PassportService.getPassportImage(1));
    }

    /** The passport landing's create button; returns the profile screen it opens. */
    private static PassportProfileActivity createPassport() {
        PassportActivity landing = Robolectric.buildActivity(PassportActivity.class).setup().get();
        landing.findViewById(R.id.createPassportBtn).performClick();
        return Robolectric.buildActivity(PassportProfileActivity.class,
                shadowOf(landing).getNextStartedActivity()).setup().get();
    }
}
