package com.seltatix.apps.NomNomStock.Views.Passport;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;

/**
 * Fragment that displays the intro view for Passport
 * - The background image is for the back page
 * - The front page shows the user profile (who opted in) and the passport number
 */

public class PassportProfileFragment extends Fragment {

    /**
     * Setting the background image for the back page of the curling stack (of fragments)
     * @param rootView The top most parent view of the fragment
     */
    private void applyBackPage(View rootView) {
        // Only a PageCurlFrameLayout root gets the back-page bitmap.
        if (rootView instanceof PageCurlFrameLayout) {
            ((PageCurlFrameLayout) rootView).setBackPageBmp(
                BitmapFactory.decodeResource(getResources(), R.drawable.passport_main_bk));
        }
    }

    /**
     * Instantiate the arrow button that shall redirect to the next page
     * @param rootView The top most parent view
     */
    private void setupArrowButton(View rootView) {
        rootView.findViewById(R.id.arrowForward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is null once detached; the cast requires the host to be
                // PassportProfileActivity.
                PassportProfileActivity parent = (PassportProfileActivity) getActivity();
                if (parent != null) {
                    parent.showNextItem();
                }
            }
        });
    }

    /**
     * Add the user details in the UI for the front page
     * @param rootView The top most parent view of the fragment
     */
    private void populateUserInfo(View rootView) {
        // Requires a logged-in user; the name and email are read from it without a null check.
        User user = UserService.sharedInstance().getLoggedInUser();
        TextView userName = rootView.findViewById(R.id.passportPersonName);
        TextView userEmail = rootView.findViewById(R.id.passportPersonEmail);
        TextView passportNumber = rootView.findViewById(R.id.passportNumber);

        userName.setText(user.getFirstName() + " " + user.getLastName());
        userEmail.setText(user.getEmailAddress());
        // The first call generates and stores a number; later calls return the same one.
        passportNumber.setText(PassportService.getPassportNumber());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_passport_profile, container, false);
        populateUserInfo(rootView);
        setupArrowButton(rootView);
        applyBackPage(rootView);

        return rootView;
    }
}
