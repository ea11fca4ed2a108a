/*
 * Confirms a finished gift card transfer and shows who will be told about it, with avatars for
 * sender and recipient. It reads the recipient, the service response text and a wrapped photo URI
 * from the extras that the starting screen puts in. A recipient that is a valid cell number is
 * shown directly; otherwise a name is cut out of the response text and shown with the recipient.
 * The done button only goes back.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormValidator;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivitySendGiftCardTransferSuccessBinding;

import org.parceler.Parcels;

public class GiftCardTransferSuccessActivity extends BaseActivity {

    private ActivitySendGiftCardTransferSuccessBinding binding;

    private String getRecipient() {
        // Throws NullPointerException if the activity was started with no extras.
        return getIntent().getExtras().getString("recipient");
    }

    private Uri getPhotoUri() {
        return Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("photoURI"));
    }

    // Takes the text after "to " up to the first period that follows it.
    private String parseRecipientFromResponse() {

        // Stays empty when there is no response or no match, and the empty name is then formatted
        // into the message.
        String recipient = "";
        String response = getIntent().getExtras().getString("response");
        if (response != null) {
            // "to" is matched anywhere, even inside another word, and must come after index 0.
            // With "Card sent to the user.", to is 10, dot is 21, and substring(13, 21) gives "the
            // user". Periods before to + 3 are skipped.
            int to = response.indexOf("to");
            // With no period after the name, dot is -1 and the result stays empty; with no "to",
            // to is -1 and the search starts at 2, but the to > 0 test still rejects it.
            int dot = response.indexOf(".", to + 3);
            if (to > 0 && dot > 0) {
                String name = response.substring(to+3, dot);
                recipient = name;
            }
        }
        return recipient;
    }

    private void showSuccessText() {

        String recipient = getRecipient();
        // Only a cell number is recognised here; an email or any other value takes the parsed-name
        // branch.
        boolean isMobileNo = FormValidator.isValidCellPhone(recipient, 10);
        if (isMobileNo) {
            String pattern = getString(R.string.giftCardTransferWeNotify);
            String success = String.format(pattern, recipient);
            binding.successText.setText(success);
        } else {
            String name = parseRecipientFromResponse();
            String pattern = getString(R.string.giftCardTransferWeNotifyUser);
            // The pattern takes the parsed name first and the raw recipient second, for example
            // "the user" and the email it was sent to.
            String success = String.format(pattern, name, recipient);
            binding.successText.setText(success);
        }
    }

    private void onDoneClicked(View view) {
        onClick();
    }

    private void loadAvatars() {

        // Same avatar loading as on the failure screen: the sender's Facebook image when present
        // and the recipient photo when a URI was passed.
        User user = UserService.sharedInstance().getLoggedInUser();

        if(user != null) {
            String fbImageUrl = user.getFacebookImageUrl();
            if (fbImageUrl != null && !fbImageUrl.isEmpty()) {
                Picasso.get()
                        .load(fbImageUrl)
                        .fit()
                        .placeholder(R.drawable.transfer_default_avatar)
                        .into(binding.userAvatar);
            }
        }
        Uri photoUri = getPhotoUri();
        if(photoUri != null) {
            Picasso.get()
                    .load(photoUri)
                    .fit()
                    .placeholder(R.drawable.transfer_default_avatar)
                    .into(binding.recipientImage);
        }
    }

    public void onClick(){
        // Done just goes back to whatever is below this screen on the stack.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySendGiftCardTransferSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        showSuccessText();
        loadAvatars();

        binding.doneBtn.setOnClickListener(this::onDoneClicked);

    }
}
