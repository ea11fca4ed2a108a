/*
 * Invite-friends screen with a close button. onCreate fills the header, image and detail text from
 * a JSON string in cached metadata, then shows the logged-in user's referral code. The share
 * button builds a plain-text message with the code and referrer path and opens the system share
 * chooser.
 */
package com.seltatix.apps.NomNomStock.Views.More;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.MetaDataService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Enums.DataOrigin;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivitySocialReferralBinding;

import org.json.JSONObject;

public class SocialReferralActivity extends BaseActivity {
    private ActivitySocialReferralBinding binding;

    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }

    private void onShareClicked(View view) {
        onClick();
    }

    private void loadSocialReferralCopy(){
        try{
            // Asks for the CachedData origin. misc1 is parsed as a JSON object that must hold a
            // socialReferral object, for example
            // {"socialReferral":{"titleCopy":"Invite","imageUrl":"..."}}.
            String misData =  MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData).getMisc1();
            JSONObject json = new JSONObject(misData);
            // org.json's getJSONObject throws when the key is missing, and the catch below handles
            // it. In that case the header, image and detail keep their layout defaults.
            JSONObject socialReferral = json.getJSONObject("socialReferral");

            if(socialReferral != null){
                // Each of the three keys is optional, so a missing one just leaves its view as
                // laid out.
                boolean hasTitleCopy = socialReferral.has("titleCopy");
                boolean hasDescCopy = socialReferral.has("descriptionCopy");
                boolean hasImageUrl = socialReferral.has("imageUrl");

                if(hasTitleCopy){
                    String titleCopy= socialReferral.getString("titleCopy");
                    binding.headerText.setText(titleCopy);
                }
                if(hasImageUrl){
                    String imageUrl= socialReferral.getString("imageUrl");
                    // Picasso loads the image into the view on its own schedule and shows
                    // card_loading both while loading and if the load fails.
                    Picasso.get()
                            .load(imageUrl)
                            .placeholder(R.drawable.card_loading)
                            .error(R.drawable.card_loading)
                            .into(binding.imageView);
                }
                if(hasDescCopy){
                    String detailText= socialReferral.getString("descriptionCopy");
                    binding.detailText.setText(detailText);
                }
            }

        }catch (Exception e){
            // Any failure in parsing or lookup is only printed, and the screen still opens with
            // its default copy.
            e.printStackTrace();
        }
    }

    private void showReferralCode() {
        // Expects a logged-in user here; the code is shown exactly as stored on the user.
        User user = UserService.sharedInstance().getLoggedInUser();
        String referralCode = user.getReferralCode();
        binding.promoCode.setText(referralCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySocialReferralBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The copy and the code are filled before the share button is wired, so the screen is
        // complete before the user can share.
        loadSocialReferralCopy();
        showReferralCode();
        setTitle("INVITE FRIENDS");

        binding.shareBtn.setOnClickListener(this::onShareClicked);
    }

    public void onClick() {
        User loggedInUser = UserService.sharedInstance().getLoggedInUser();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.socialReferralSubject));
        String message = getString(R.string.socialReferralBody);
        // socialReferralBody is a format string with two placeholders, filled with the referral
        // code first and then the referrer path.
        message = String.format(message, loggedInUser.getReferralCode(), loggedInUser.getReferrerPath());
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        // The chooser asks the user which app to share with each time.
        startActivity(Intent.createChooser(sendIntent, "Send Invites"));
    }
}
