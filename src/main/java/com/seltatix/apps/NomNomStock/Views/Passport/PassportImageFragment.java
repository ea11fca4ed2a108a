/*
 * Shows one passport page that holds a user photo, built from a PassportView passed in the
 * fragment arguments. Tapping the add container asks for camera permission through
 * PassportCameraPermission. capturePhoto has the camera write into a temp file whose path is kept
 * in imagePath. onActivityResult then loads that file through Picasso into imageLoadCallback,
 * which saves the bitmap through PassportService, records analytics and redraws the page.
 * requestCode and imagePath must survive until the camera returns, so imagePath is carried through
 * the saved instance state.
 */
package com.seltatix.apps.NomNomStock.Views.Passport;

import static android.app.Activity.RESULT_OK;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.databinding.FragmentPassportImageBinding;

import logging.ErrorLogger;

import java.io.File;
import java.io.IOException;

public class PassportImageFragment extends Fragment {

    private FragmentPassportImageBinding binding;

    /**
     * Temp file handed to the camera as its output; it is only set by capturePhoto.
     */
    File imageFile;
    /**
     * Absolute path of that temp file. onActivityResult skips loading when it is null or empty,
     * and it is saved to and restored from the instance state under "file".
     */
    String imagePath;
    /**
     * Held in a final field so the Picasso target stays strongly referenced for the whole load,
     * because Picasso keeps targets only weakly.
     */
    private final Target imageLoadCallback = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // add the image to the stack of images
            PassportView view = getPassportView();
            // position is the 1-based image number (1 to 3 for the models in getViewModels), so it
            // picks both the stored file name and the analytics event.
            int curPage = view.position;
            // Overwrites any earlier photo for this page. Saving also sends the PassportUpdated
            // broadcast that refreshes the activity's counter and submit button.
            PassportService.saveToInternalStorage(curPage, bitmap);

            if (curPage == 1) {
                Analytics.trackPancake1();
            } else if (curPage == 2) {
                Analytics.trackPancake2();
            } else if (curPage == 3) {
                Analytics.trackPancake3();
            }

            // Checked after saving, so the photo that completes the set fires the completion
            // event. Retaking any photo while all three exist fires it again.
            if (PassportService.areAllImagesAdded()) {
                Analytics.trackPassportCompleted();
            }

            // Redraws from the stored file rather than the loaded bitmap, so the page shows
            // exactly what was persisted.
            reloadImage();
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable drawable) {}

        @Override
        public void onPrepareLoad(Drawable drawable) {}
    };

    /**
     * Fill in the description and background image
     * and wire up the "Add photo" container
     */
    private void setupViews() {
        PassportView view = getPassportView();

        binding.description.setText(view.text);
        binding.bgImage.setImageResource(view.backgroundImageId);

        // Posted so it runs after the container is laid out, and isAdded guards against the
        // fragment being detached by then. Width becomes 60% of the screen and the right margin
        // 20%; for example, 1080px gives 648 and 216. The cast assumes the container sits in a
        // RelativeLayout.
        binding.addImageContainer.post(() -> {
            if (isAdded()) {
                Point size = NomNomUIUtils.getScreenDimension(getActivity());
                ViewGroup.LayoutParams params = binding.addImageContainer.getLayoutParams();
                params.width = (int) (size.x * 0.6);

                RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) params;
                relParams.rightMargin = (int) (size.x * 0.2);
                binding.addImageContainer.setLayoutParams(params);
            }
        });

        binding.addImageContainer.setOnClickListener(this::onAddImageClicked);
    }

    /**
     * Create a fragment for one passport image
     *
     * @param passportView The view model for the image to be displayed
     * @return the fragment with the view model as its argument
     */
    public static PassportImageFragment getFragment(final PassportView passportView) {
        PassportImageFragment fragment = new PassportImageFragment();
        Bundle bundle = new Bundle();
        // The model travels as a Serializable argument so the system can rebuild the fragment with
        // it after recreation.
        bundle.putSerializable("passportView", passportView);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fetch the image that's to be displayed in the fragment
     * The parameters of the image such as rotation, tape, stamp etc.
     * are also set in this method
     */
    private void loadPassportImage() {
        PassportView passportView = getPassportView();
        // Null when no photo is stored yet, which leaves the image, stamp and tape as the layout
        // defines them.
        Bitmap image = PassportService.getPassportImage(passportView.position);

        if (image != null) {
            binding.loadedImage.setVisibility(View.VISIBLE);
            binding.loadedImage.setImageBitmap(image);
            // Each load applies a fresh random tilt within the two bounds, so the angle changes on
            // every redraw.
            int rotation = NomNomUtils.getRandomNumber(5, -5);
            binding.loadedImage.setRotation(rotation);
            binding.stamp.setImageResource(passportView.stamp);
            binding.tape.setImageResource(passportView.tape);
        }
    }

    private PassportView getPassportView() {
        // Requires the fragment to have been created through getFragment; otherwise the arguments
        // are missing.
        return (PassportView) getArguments().getSerializable("passportView");
    }

    private void reloadImage() {
        loadPassportImage();
    }

    /**
     * What will happen once the user taps on the "Add photo" button
     * to add an image. This essentially asks for camera permission
     */
    private void onAddImageClicked(View view) {
        requestCameraPermission();
    }

    /**
     * Replaced in onCreateView by position + 1, so each image page uses its own code (2, 3 or 4
     * for positions 1 to 3).
     */
    int requestCode = 1;

    void capturePhoto() {
        Context mContext = getActivity();
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, nothing happens.
        if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
            try {
                // Use FileProvider to get the URI
                String authority =  NomNomApplication.getAppContext().getPackageName() + ".fileprovider";
                // The camera writes into a new temp file in the app's external pictures directory.
                // createTempFile appends random characters to the prefix, so this file is separate
                // from the one saveToInternalStorage writes later.
                imageFile = PassportService.createPassportImageFile(getPassportView().position);
                imagePath = imageFile.getAbsolutePath();
                // The file is shared as a FileProvider content URI rather than a raw path. The
                // authority is the package name plus ".fileprovider" and must match the
                // FileProvider configured for the app.
                Uri photoURI = FileProvider.getUriForFile(NomNomApplication.getAppContext(), authority, imageFile);
                // Use the URI instead of a file
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, requestCode);
            } catch (IOException ex) {
                // If file creation fails, the error is logged and the camera is not launched.
                ErrorLogger.log(ex);
            }
        }
    }

    /**
     * Loads the captured photo once the camera returns
     * @param requestCode Request Code
     * @param resultCode Result Code
     * @param data Return Data from the activity
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this fragment's own request code with a successful capture goes on; a cancelled
        // capture leaves the stored image unchanged.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            if ( imagePath != null && !imagePath.isEmpty()) {
                // The "file:" scheme lets Picasso read the local path, and the image is resized to
                // 800x600 before it reaches imageLoadCallback.
                Picasso.get().load("file:" + imagePath).resize(800,600).into(imageLoadCallback);
            }

        }
    }

    private void applyBackPage(View rootView) {
        PassportView view = getPassportView();

        if (rootView instanceof PageCurlFrameLayout) {
            ((PageCurlFrameLayout) rootView).setBackPageBmp(
                BitmapFactory.decodeResource(getResources(), view.backPageImageId));
        }
    }

    private void setupArrowButton(View rootView) {
        View arrowButton = rootView.findViewById(R.id.arrowForward);
        // Position 3 is the last page, so it has no forward arrow.
        if (getPassportView().position == 3) {
            arrowButton.setVisibility(View.GONE);
        }

        arrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PassportProfileActivity parent = (PassportProfileActivity) getActivity();
                if (parent != null) {
                    parent.showNextItem();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPassportImageBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        setupViews();
        loadPassportImage();
        setupArrowButton(rootView);
        applyBackPage(rootView);

        // Set here, once the arguments are readable; the field default of 1 applies only before
        // the view is created.
        requestCode = getPassportView().position + 1;
        if(savedInstanceState != null) {
            // Restores the pending camera path when the fragment is recreated while the camera is
            // open, so onActivityResult can still find the photo.
            imagePath = savedInstanceState.getString("file");
        }
        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PassportCameraPermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("file", imagePath);
    }

    void requestCameraPermission() {
        // Once the passport is submitted, tapping add does nothing.
        if (PassportService.isPassportSubmitted()) return;
        PassportCameraPermission.requestCameraPermission(this);
    }
}
