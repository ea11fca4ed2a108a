package com.seltatix.apps.NomNomStock.Views.Passport;

import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUIUtils;
import com.seltatix.apps.NomNomStock.databinding.FragmentPassportImageBinding;

/**
 * Fragment that shall display the passport directions
 */

public class PassportDirectionFragment extends Fragment {

    private FragmentPassportImageBinding binding;

    /**
     * Runs from a post() callback, so the fragment may be detached by then and getActivity() would
     * be null; isAdded() guards that. The container gets 60% of the screen width plus a 20% right
     * margin, e.g. on a 1080 px wide screen it is 648 px wide with a 216 px margin.
     */
    private void resizeImageContainer() {
        if (isAdded()) {
            Point size = NomNomUIUtils.getScreenDimension(getActivity());
            ViewGroup.LayoutParams params = binding.addImageContainer.getLayoutParams();
            params.width = (int) (size.x * 0.6);

            // The cast requires the container's parent to be a RelativeLayout; any other parent
            // throws ClassCastException.
            RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) params;
            relParams.rightMargin = (int) (size.x * 0.2);
            binding.addImageContainer.setLayoutParams(params);
        }
    }

    /**
     * getActivity() is null once detached, and the cast requires the host to be
     * PassportProfileActivity.
     */
    void showNextPage() {
        PassportProfileActivity parent = (PassportProfileActivity) getActivity();
        if (parent != null) {
            parent.showNextItem();
        }
    }

    /**
     * Fill in the title, description and background image
     * and wire up the arrow button
     */
    private void setupViews() {
        binding.title.setText(R.string.passport_direction_title);
        binding.description.setText(R.string.passport_direction_desc);
        binding.description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        binding.bgImage.setImageResource(R.drawable.passport_bg_0);

        // Posted so the resize runs after the view is attached and laid out, not during inflation.
        binding.addImageContainer.post(() -> PassportDirectionFragment.this.resizeImageContainer());

        binding.arrowForward.setOnClickListener(this::onArrowClicked);
    }

    /**
     * What will happen once the user taps on the arrow button
     * @param v The arrow view
     */
    private void onArrowClicked(View v) {
        showNextPage();
    }

    /**
     * Set the background image of the curlable "forward" page
     * @param rootView The top most parent view of the fragment
     */
    private void applyBackPage(View rootView) {
        // Only a PageCurlFrameLayout root gets a back-page bitmap; any other root is left as is.
        if (rootView instanceof PageCurlFrameLayout) {
            ((PageCurlFrameLayout) rootView).setBackPageBmp(
                BitmapFactory.decodeResource(getResources(), R.drawable.passport_1_bg_bk));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPassportImageBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        setupViews();
        applyBackPage(rootView);
        return rootView;
    }
}
