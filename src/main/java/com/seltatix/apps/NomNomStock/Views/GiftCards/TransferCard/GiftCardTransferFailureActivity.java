/*
 * Shown after a gift card transfer fails, with the failed recipient, the sender and recipient
 * avatars, and three actions. Retry reopens the contact sheet in try-again mode; the picked detail
 * comes back through onContactSelected and goes to transferToRecipient. That method checks the
 * value is an email or cell number, runs the transfer in the background, and on success opens the
 * success screen and finishes this one; a PunchhException redraws the failure text for the new
 * recipient, and other errors show an alert. Send message writes an email or text with the card
 * balance to the current recipient, and try again opens the dashboard. The recipient field is the
 * shared state between these paths.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.EmailLauncher;
import com.seltatix.apps.NomNomStock.Utils.FormValidator;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.PhoneDialer;
import com.seltatix.apps.NomNomStock.Utils.PunchhException;
import com.seltatix.apps.NomNomStock.Utils.TextViewUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivitySendGiftCardTransferFailBinding;

import org.parceler.Parcels;

import java.util.HashMap;

public class GiftCardTransferFailureActivity extends BaseActivity implements ContactSelectionInterface{

    private ActivitySendGiftCardTransferFailBinding binding;
    /**
     * Current recipient, set only by showFailureMessage; the send button label and onClick read
     * it, so after a failed retry they target the newly picked detail.
     */
    String recipient;

    private void showFailureMessage(String recipient) {

        this.recipient = recipient;
        // Two wordings: without a contact name the pattern gets only the recipient; with one, the
        // name is appended to the pattern text before formatting and the recipient fills the
        // placeholder.
        if(getContactName().isEmpty()) {
            String pattern = getString(R.string.giftCardNoMember);
            String failText = String.format(pattern, recipient);
            TextViewUtils.setHtml(binding.failText, failText);
        }
        else {
            String pattern = getString(R.string.giftCardNoMemberContact)+getContactName();
            String failText = String.format(pattern, recipient);
            TextViewUtils.setHtml(binding.failText, failText);
        }
        String failInstruction = getString(R.string.giftCardTransferFailInstruction);
        TextViewUtils.setHtml(binding.failInstructionText, failInstruction);
    }

    private double getCardBalance() {

        // Stays 0 when no card was passed, so the message body then shows a zero balance.
        double balance = 0.00f;
        StoreValueCard card = getCard();
        if (card != null) {
            balance = card.getBalance();
        }
        return balance;
    }

    //
    // Getters
    //

    private StoreValueCard getCard() {
        return Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("card"));
    }

    private HashMap getContactDetails() {
        // The "contactDetail" entry is absent when show was given null details; retryClicked reads
        // a null result as no list to offer.
        return Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("contactDetail"));
    }

    private String getContactName() {

        return TransitionManager.getBundle(this).getString("contactName");
    }

    private Uri getPhotoUri() {
        return Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("photoURI"));
    }

    private String getRecipient() {
        return TransitionManager.getBundle(this).getString("recipient");
    }

    private void onRetryClicked(View view) {
        retryClicked();
    }

    private void onTryAgainButtonClicked(View view) {
        onTryAgainClick();
    }

    private void onSendMessageClicked(View view) {
        onClick();
    }

    private void updateSendButtonLabel() {

        // Email is tested first, so a value passing both checks gets the email label; a value
        // passing neither leaves the label as it was.
        boolean isMobileNo = FormValidator.isValidCellPhone(recipient, 10);
        boolean isEmail = FormValidator.isValidEmail(recipient);
        if (isEmail) {
            binding.sendMsgBtn.setText(R.string.giftCardTransferEmail);
        } else if (isMobileNo) {
            binding.sendMsgBtn.setText(R.string.giftCardTransferMessage);
        }

    }

    private void loadAvatars() {

        User user = UserService.sharedInstance().getLoggedInUser();

        if(user != null) {
            String fbImageUrl = user.getFacebookImageUrl();
            // The sender avatar loads only for a logged-in user with a non-empty Facebook image
            // URL; the recipient image loads only when a photo URI was passed.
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



    //
    // Actions
    //

    public static void show(Activity activity, String recipient, StoreValueCard card, HashMap details, String contactName, Uri photoUri) {

        Bundle bundle = new Bundle();
        bundle.putString("recipient", recipient);
        bundle.putString("contactName", contactName);
        bundle.putParcelable("card", Parcels.wrap(card));
        bundle.putParcelable("photoURI", Parcels.wrap(photoUri));
        // Contact details are optional; when omitted, retry just goes back instead of showing the
        // contact sheet.
        if(details !=null) {
            bundle.putParcelable("contactDetail", Parcels.wrap(details));
        }
        TransitionManager.startActivity(activity, GiftCardTransferFailureActivity.class, bundle);
    }

    void transferToRecipient(final String recipient) {

        boolean isMobileNo = FormValidator.isValidCellPhone(recipient, 10);
        boolean isEmail = FormValidator.isValidEmail(recipient);

        // A value that is neither a valid email nor a valid cell number gets an alert and no
        // network call or loading dialog.
        if (!isEmail && !isMobileNo) {
            String message = getString(R.string.giftCardTransferNeedRecipient);
            NomNomAlertViewUtils.showAlert(this, message);
        } else {
            String message = getString(R.string.pleaseWait);
            LoadingDialog.show(this, message);

            // The first block runs the transfer off the UI thread; a thrown exception skips the
            // success navigation and reaches the completion block.
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                        public void run() throws Exception {
                            String response;
                            // Here the cell-number check wins: a phone number goes as the third
                            // argument, anything else as the second.
                            if (isMobileNo) {
                                response = StoreValueCardService.sharedInstance().transferCard(getCard(), null, recipient);
                            } else {
                                response = StoreValueCardService.sharedInstance().transferCard(getCard(), recipient, null);
                            }
                            // Success navigation is posted to the UI thread from inside the
                            // background block.
                            AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                                        public void run(Exception ex) {

                                            Bundle bundle = new Bundle();
                                            bundle.putString("recipient", recipient);
                                            bundle.putString("response", response);
                                            // The photo URI is carried to the success screen,
                                            // along with the recipient and the service response it
                                            // parses a name from.
                                            bundle.putParcelable("photoURI", Parcels.wrap(getPhotoUri()));
                                            TransitionManager.startActivity(GiftCardTransferFailureActivity.this, GiftCardTransferSuccessActivity.class, bundle);
                                            // Finishing removes this failure screen, so backing
                                            // out of the success screen does not return here.
                                            finish();
                                        }
                                    }
                            );
                        }
                    }, new AsyncLoader.CompletionBlock() {
                        public void run(Exception ex) {

                            // The loading dialog is dismissed in every outcome; a null exception
                            // needs nothing more because the success navigation was already
                            // posted.
                            LoadingDialog.dismiss();
                            if (ex != null && ex instanceof PunchhException) {
                                // The failure screen stays up and its text and button label switch
                                // to the recipient that just failed.
                                showFailureMessage(recipient);
                                updateSendButtonLabel();
                            } else if (ex!=null) {
                                NomNomUtils.showErrorAlert(GiftCardTransferFailureActivity.this, ex);
                            }
                        }
                    }
            );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySendGiftCardTransferFailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String recipient = getRecipient();
        // Sets the recipient field, so it must run before updateSendButtonLabel, which reads it.
        showFailureMessage(recipient);
        updateSendButtonLabel();
        loadAvatars();
        String title = getString(R.string.giftCardTransferTitle);
        setTitle(title);

        binding.retryBtn.setOnClickListener(this::onRetryClicked);
        binding.tryAgainBtn.setOnClickListener(this::onTryAgainButtonClicked);
        binding.sendMsgBtn.setOnClickListener(this::onSendMessageClicked);

    }

    public void onTryAgainClick() {
        TransitionManager.startActivity(this, DashboardActivity.class);
    }

    public void retryClicked(){

        HashMap details = getContactDetails();
        if(details !=null) {
            // true switches the sheet heading to the try-again text; an empty map makes show
            // return without showing anything.
            GiftCardTransferContactBottomSheet.show(getSupportFragmentManager(), details, true);
        }
        else{
            onBackPressed();
        }
    }

    public void onClick(){
        boolean isMobileNo = FormValidator.isValidCellPhone(recipient, 10);
        boolean isEmail = FormValidator.isValidEmail(recipient);
        // Needs a logged-in user, since the sender's first name is read from it without a null
        // check.
        User user = UserService.sharedInstance().getLoggedInUser();
        String senderName = user.getFirstName();
        // A name becomes " Ann" with a leading space and a missing one becomes "", so the pattern
        // reads naturally either way.
        String contactName = getContactName().isEmpty()?"": " "+getContactName();
        String bodyPattern = getString(R.string.giftCardEmail);
        // The pattern takes the padded contact name, the card balance as a double and the sender
        // name, in that order.
        String emailBody = String.format(bodyPattern, contactName, getCardBalance(), senderName);
        // Email is preferred when the recipient passes both checks; a recipient passing neither
        // sends nothing.
        if (isEmail) {
            String subject = getString(R.string.giftCardEmailSubject);
            EmailLauncher.sendEmail(this, recipient, subject, emailBody);
        } else if (isMobileNo){
            PhoneDialer.message(this, recipient, emailBody);
        }
    }

    @Override
    public void onContactSelected(String detail) {
        // Picks from the contact sheet start a new transfer attempt for the chosen detail.
        transferToRecipient(detail);
    }
}
