package com.seltatix.apps.NomNomStock.Views.Passport;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.seltatix.apps.NomNomStock.Managers.NomNomNotificationManager;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;

import logging.ErrorLogger;
import zip.ZipUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PassportService {
    public final static String PassportUpdated = "PassportUpdated";
    /**
     * Computed once when the class loads, so the loops below always cover exactly the models
     * returned by getViewModels.
     */
    private final static int viewModelCount = getViewModels().size();

    public static final String s3BucketName = "s3BucketName";

    private static String getUserEmail() {
        User user = UserService.sharedInstance().getLoggedInUser();
        if (user != null) {
            return user.getEmailAddress();
        }

        return "";
    }

    /**
     * Enumerates thru the number of images in the model and checks
     * if each of the images has been added or not
     * @return boolean value - true if all images added
     */
    static public boolean areAllImagesAdded() {
        // Image numbers start at 1 to match the PassportView positions.
        for (int i = 1; i <= viewModelCount; i++) {
            File image = getImageFile(i);
            if (image == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * Gets the image file from the storage
     * @param imageNum The number corresponding to the image
     * @return The image if it exists otherwise null
     */
    private static File getImageFile(int imageNum) {
        File directory = getPassportDir();
        File imageFile = new File(directory, getImageFileName(imageNum));
        if (imageFile.exists()) return imageFile;
        return null;
    }

    /**
     * Get an appropriate name for the image file
     * @param imageNum The number corresponding to the image
     * @return the file name, based on the user email when a user is logged in
     */
    private static String getImageFileName(int imageNum) {
        // Including the email keeps each user's images apart. Without a user the name is just the
        // number.
        User user = UserService.sharedInstance().getLoggedInUser();
        if (user != null) {
            // e.g. image 2 is stored as "Picture2:<email>_2.jpeg".
            return "Picture" + imageNum + ":" + user.getEmailAddress() + "_" + imageNum + ".jpeg";
        }
        return "" + imageNum;
    }

    /**
     * Create a temporary file for the image (using the naming convention)
     * in the app's external pictures directory
     * @param imageNum The number corresponding to the image
     * @return the image file if successfully created
     */
    public static File  createPassportImageFile(int imageNum) throws IOException {
        // Create an image file name
        String imageFileName = getImageFileName(imageNum);
       // createTempFile adds random characters after the prefix, so this file never matches
       // getImageFileName and never counts as an added image. It only holds the camera output.
       return File.createTempFile(
                imageFileName,  /* prefix */
                "",         /* suffix */
                  NomNomApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)   /* directory */
        );
    }

    /**
     * If not created earlier, create the passport directory within the app's
     * private data directory, with a sub-directory named after the user's email.
     *
     * @return passport directory
     */
    private static File getPassportDir() {
        Context context = NomNomApplication.getAppContext();
        ContextWrapper cw = new ContextWrapper(context);
        // getDir keeps the folder in the app's private data directory.
        File directory = cw.getDir("Passport", Context.MODE_PRIVATE);
        if (!directory.exists()) {
            directory.mkdir();
        }

        File userDir = new File(directory.getAbsolutePath() + "/" + getUserEmail());
        if (!userDir.exists()) {
            userDir.mkdir();
        }

        return userDir;
    }

    /**
     * Fetch the image file and convert it into a Bitmap
     * @param imageNum The number corresponding to the image
     * @return The Bitmap of the image
     */
    public static Bitmap getPassportImage(int imageNum) {
        File directory = getPassportDir();
        File imageFile = new File(directory, getImageFileName(imageNum));

        try {
            // decodeFile gives null when the file is missing or can't be decoded.
            return BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }

        return null;
    }

    /**
     * Get a 7 digit number (randomly generated) for the user
     * who opts in for Passport
     * @return Passport Number for the user
     */
    public static String getPassportNumber() {
        User user = UserService.sharedInstance().getLoggedInUser();
        // This preference is keyed by user id, while the opt-in and submitted flags are keyed by
        // email.
        String key = "";
        if (user != null) {
            key = user.getUserId();
        }

        String number = NomNomSharedPreferenceHandler.getString(key, "");
        if (TextUtils.isEmpty(number)) {
            // Math.random() is in [0, 1), so the result runs from 1000000 to 9999999 and always
            // has 7 digits.
            number = "" + (int) (Math.random() * 9000000 + 1000000);
            NomNomSharedPreferenceHandler.put(key, number);
        }
        return number;
    }

    /**
     * The template code for all the images which will reside
     * within the stack of images
     * @return the arraylist
     */
    public final static List<PassportView> getViewModels() {
        List<PassportView> views = new ArrayList<>();
        // Positions must stay 1-based and consecutive, because they are the image numbers used for
        // storage and counting.
        views.add(new PassportView(1, R.drawable.passport_1_bg, R.drawable.passport_2_bg_bk,
            R.string.passport_image_1_text, R.drawable.tape_1, R.drawable.stamp_1));
        views.add(new PassportView(2, R.drawable.passport_2_bg, R.drawable.passport_3_bg_bk,
            R.string.passport_image_2_text, R.drawable.tape_2, R.drawable.stamp_2));
        views.add(new PassportView(3, R.drawable.passport_3_bg, R.drawable.passport_3_bg_bk,
            R.string.passport_image_3_text, R.drawable.tape_3, R.drawable.stamp_3));

        return views;
    }

    /**
     * Checks the internal storage if an image already exists
     * @param imageNum The number corresponding to the image
     * @return a boolean
     */
    static public boolean isImageAdded(int imageNum) {
        File image = getImageFile(imageNum);
        return image != null;
    }

    /**
     * Get the passport opt-in status for the user
     * @return a boolean
     */
    public static boolean isOptedIn() {
        // Key is the email followed by "isOpted", matching setOptedIn.
        return NomNomSharedPreferenceHandler.getBoolean(getUserEmail() + "isOpted", false);
    }

    /**
     * Get the passport submitted status for the user
     * @return a boolean
     */
    public static boolean isPassportSubmitted() {
        // Set by uploadImages; the key is "PassportSubmitted_" plus the email.
        return NomNomSharedPreferenceHandler.getBoolean("PassportSubmitted_" + getUserEmail(), false);
    }

    /**
     * Persist the image in the passport directory of the user
     * @param imageNum The number corresponding to the image
     * @param bitmap The Bitmap of the image to be persisted
     */
    public static void saveToInternalStorage(int imageNum, Bitmap bitmap) {
        File file = getPassportDir();
        File mypath = new File(file, getImageFileName(imageNum));

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Saved as JPEG at quality 75 under the same name that getImageFile looks for.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos);
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                ErrorLogger.log(e);
            }
        }

        // The broadcast is sent whether or not the write succeeded.
        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), PassportUpdated);
    }

    public static void setOptedIn() {
        NomNomSharedPreferenceHandler.put(getUserEmail() + "isOpted", true);
        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), PassportUpdated);
    }

    /**
     * Count the number of images added by the user
     * @return The number of the images in the stack
     */
    public static int totalImagesAdded() {
        int addedImages = 0;
        for (int i = 1; i <= viewModelCount; i++) {
            File image = getImageFile(i);
            if (image != null) {
                addedImages++;
            }
        }

        return addedImages;
    }

    /**
     * Zip the passport images, prepare the S3 request with the user details
     * and mark the passport as submitted
     * @throws Exception if not all images have been added
     */
    public static void uploadImages(Context context) throws Exception {
        if (!areAllImagesAdded()) {
            throw new Exception("Please add all images");
        }
        new ZipUtils();
        String source = getPassportDir().getAbsolutePath();
        String dest = source + ".zip";
        // Zips the user's passport directory into a sibling file named after it plus ".zip".
        ZipUtils.zipFolder(source, dest, "");
        File outputFile = new File(dest);
        // Requires a logged-in user; its fields are read without a null check.
        User user = UserService.sharedInstance().getLoggedInUser();
        ObjectMetadata meta = new ObjectMetadata();
        meta.addUserMetadata("firstname", user.getFirstName());
        meta.addUserMetadata("lastname", user.getLastName());
        meta.addUserMetadata("email", user.getEmailAddress());

        String bucketName = NomNomSharedPreferenceHandler.getString(s3BucketName, "");
        // The object key is the user's email plus ".zip".
        PutObjectRequest request = new PutObjectRequest(bucketName, user.getEmailAddress() + ".zip", outputFile);
        request.setMetadata(meta);

        // The submitted flag is stored per email, and the broadcast lets an open passport screen
        // lock its submit button.
        NomNomSharedPreferenceHandler.put("PassportSubmitted_" + getUserEmail(), true);
        NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(), PassportUpdated);
    }

}
