/*
 * Displays one onboarding page from an OnBoardingViewPagerModel and its position, both passed as
 * fragment arguments. getInstance wraps the model with Parceler under "data" and stores the index.
 * onCreateView inflates the layout and shows the headline image only at the Welcome position.
 * showPageContent fills the texts and images whenever the fragment resumes or becomes visible to
 * the user.
 */
package com.seltatix.apps.NomNomStock.Views.Onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.seltatix.apps.NomNomStock.Utils.TextViewUtils;
import com.seltatix.apps.NomNomStock.databinding.FragmentOnboardingViewPagerBinding;

import org.parceler.Parcels;

public class OnBoardingFragment extends Fragment {
    private FragmentOnboardingViewPagerBinding binding;

    /**
     * Model and index go into the argument Bundle rather than fields so they survive the fragment
     * being recreated.
     */
    public static Fragment getInstance(OnBoardingViewPagerModel model, int index) {
        Fragment fragment = new OnBoardingFragment();

        Bundle args = new Bundle();
        args.putParcelable("data", Parcels.wrap(model));
        args.putInt("index", index);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Returns null when no arguments are set, and showPageContent then renders nothing.
     */
    private OnBoardingViewPagerModel getModel() {
        Bundle extras = getArguments();
        if (extras != null) {
            return Parcels.unwrap(extras.getParcelable("data"));
        }
        return null;
    }

    private int getIndex() {
        Bundle extras = getArguments();
        return extras.getInt("index");
    }

    /**
     * Called from both onResume and setUserVisibleHint, so it can run twice; a repeat just sets
     * the same values again. The binding check covers the visibility callback firing before
     * onCreateView.
     */
    private void showPageContent() {
        OnBoardingViewPagerModel model = getModel();
        if (model != null && binding != null) {
            TextViewUtils.setHtml(binding.headingText, model.getHeadingText());
            TextViewUtils.setHtml(binding.descriptionText, model.getDescriptionText());
            // The spoken heading replaces asterisks with spaces, while the visible HTML text is
            // set from the raw heading.
            binding.headingText.setContentDescription(model.getHeadingText().replace('*', ' '));
            binding.descriptionText.setContentDescription(model.getDescriptionText());

            // Resource id 0 means no image and hides the view. The Welcome page passes 0 for its
            // foreground image.
            if (model.getImageId() > 0) {
                binding.imageView.setImageResource(model.getImageId());
            } else {
                binding.imageView.setVisibility(View.GONE);
            }

            if (model.getBackgroundImageId() > 0) {
                binding.backgroundImage.setBackgroundResource(model.getBackgroundImageId());
            } else {
                binding.backgroundImage.setVisibility(View.GONE);
            }

            // The per-page button is always hidden, so the model's buttonText is never shown here.
            binding.button.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOnboardingViewPagerBinding.inflate(inflater, container, false);
        RelativeLayout rootView = binding.getRoot();
        int index = getIndex();
        // Welcome's value is 0, so only the first position shows the headline image.
        if (index == OnBoardingActivity.PAGE.Welcome.getValue()) {
            binding.headlineImage.setVisibility(View.VISIBLE);
        } else {
            binding.headlineImage.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        showPageContent();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showPageContent();
        }
    }

}
