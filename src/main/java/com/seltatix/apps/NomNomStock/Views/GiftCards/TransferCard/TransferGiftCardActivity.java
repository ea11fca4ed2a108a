/*
 * Shows the card handed over by show() and sends it to a recipient that is typed in or picked from
 * the contacts. A pick goes from onClick through the system picker to onActivityResult and
 * readContact. readContact fills contactDetails, contactName and photoUri, then either fills the
 * recipient field or opens the contact sheet, whose choice comes back through onContactSelected.
 * The transfer button and a sheet choice both end in transferToRecipient, which checks the
 * recipient, calls the service off the UI thread and opens the success or failure screen. The
 * three contact fields are shared state, so transferNowPressed drops them once the typed recipient
 * no longer belongs to the picked contact.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Model.StoreValueCard;
import com.seltatix.apps.NomNomStock.Network.Services.StoreValueCardService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.FormValidator;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.PunchhException;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivityTransferGiftCardBinding;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Sends one card to an email address or a phone number, typed in or picked from the contacts.
 * Success opens the success screen; a recipient with no account opens the failure screen, which
 * can retry with the contact's other details.
 */
public class TransferGiftCardActivity extends BaseActivity implements ContactSelectionInterface {

    /**
     * Identifies the contact picker's result in onActivityResult; the picker's result data holds
     * the chosen contact's URI.
     */
    static final int PickContactRequestCode = 4301;

    private ActivityTransferGiftCardBinding binding;

    /**
     * Filled when the recipient came from the contacts, so a failed transfer can offer the
     * contact's other details.
     */
    private HashMap<String, List<String>> contactDetails;
    /**
     * Empty rather than null, so the failure screen always gets a string, even when nothing was
     * picked or the name was missing.
     */
    private String contactName = "";
    /**
     * Null when no contact was picked or it has no photo; it is wrapped and passed to both the
     * success and the failure screen.
     */
    private Uri photoUri;

    /**
     * A null or finishing activity, or a null card, opens nothing, so a screen started here always
     * has the "card" entry that getCard reads.
     */
    public static void show(Activity activity, StoreValueCard card) {
        if (activity == null || activity.isFinishing() || card == null) return;
        Bundle bundle = new Bundle();
        bundle.putParcelable("card", Parcels.wrap(card));
        TransitionManager.startActivity(activity, TransferGiftCardActivity.class, bundle);
    }

    /**
     * Unwraps the bundle again on each call instead of keeping a field, and calls getParcelable on
     * the bundle directly, so the screen must be started with a bundle, as show() does.
     */
    private StoreValueCard getCard() {
        return Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("card"));
    }

    private void showCard() {
        StoreValueCard card = getCard();
        if (card == null) return;
        // The balance is formatted with a minimum of two fraction digits, then inserted into the
        // giftCardAmount text.
        binding.cardAmount.setText(String.format(getString(R.string.giftCardAmount), FormatterMap.getStringWithMinFractionDigits(card.getBalance(), 2)));
        binding.cardName.setText(card.getCardName());
        String imageUrl = card.getImage();
        // A null or empty URL loads nothing and the image view keeps its layout default; otherwise
        // the placeholder shows until Picasso finishes.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Picasso.get().load(imageUrl).placeholder(R.drawable.card_loading).into(binding.cardImage);
        }
    }

    //
    // Actions
    //

    /**
     * Opens the contact picker.
     */
    public void onClick() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, PickContactRequestCode);
    }

    public void transferNowPressed() {
        // A null text counts as empty, which fails both validators and ends in the need-recipient
        // alert.
        String recipient = binding.recipientEmailOrNumber.getText() == null ? "" : binding.recipientEmailOrNumber.getText().toString().trim();
        // If a contact was picked and another recipient was then typed, its details, name and
        // photo are dropped, so the failure screen won't offer details of an unrelated contact.
        if (contactDetails != null && !isContactDetail(recipient)) {
            contactDetails = null;
            contactName = "";
            photoUri = null;
        }
        transferToRecipient(recipient);
    }

    /**
     * Only called while contactDetails is non-null. The recipient is already trimmed, so each
     * stored detail is trimmed too: a stored email with a trailing space still matches. Null
     * details are skipped.
     */
    private boolean isContactDetail(String recipient) {
        for (List<String> details : contactDetails.values()) {
            for (String detail : details) {
                if (detail != null && recipient.equals(detail.trim())) return true;
            }
        }
        return false;
    }

    @Override
    public void onContactSelected(String detail) {
        // Filling the field means a later press of the transfer button sees a contact detail and
        // keeps the contact data.
        binding.recipientEmailOrNumber.setText(detail);
        transferToRecipient(detail);
    }

    /**
     * A phone number goes to transferCard as the third argument, an email as the second, the same
     * as on the failure screen.
     */
    void transferToRecipient(final String recipient) {
        // isMobileNo alone picks the argument slot below, so a value that passes both checks is
        // sent as a phone number.
        final boolean isMobileNo = FormValidator.isValidCellPhone(recipient, 10);
        boolean isEmail = FormValidator.isValidEmail(recipient);
        if (!isEmail && !isMobileNo) {
            NomNomAlertViewUtils.showAlert(this, getString(R.string.giftCardTransferNeedRecipient));
            return;
        }
        // Read on the UI thread before the background work, so the service call and the failure
        // screen use the same card object.
        final StoreValueCard card = getCard();
        // Both completion paths dismiss this dialog: the success block inside the load and the
        // error block below.
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // Runs on the background thread; the string the service returns goes to the
                // success screen under "response".
                final String response = isMobileNo
                        ? StoreValueCardService.sharedInstance().transferCard(card, null, recipient)
                        : StoreValueCardService.sharedInstance().transferCard(card, recipient, null);
                // Navigation must happen on the UI thread. The outer completion block does nothing
                // but dismiss the dialog when there is no exception, so success is handled only
                // here.
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception ex) {
                        LoadingDialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("recipient", recipient);
                        bundle.putString("response", response);
                        // Wrapped even when null, that is, when the recipient was typed in.
                        bundle.putParcelable("photoURI", Parcels.wrap(photoUri));
                        TransitionManager.startActivity(TransferGiftCardActivity.this, GiftCardTransferSuccessActivity.class, bundle);
                        // Closing this form means going back from the success screen skips it.
                        finish();
                    }
                });
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception ex) {
                LoadingDialog.dismiss();
                // The loyalty server answers a recipient with no account with an error of its own.
                if (ex instanceof PunchhException) {
                    // Typed recipients send a null map, an empty name and a null photo here, so
                    // the failure screen has no other details to offer.
                    GiftCardTransferFailureActivity.show(TransferGiftCardActivity.this, recipient, card, contactDetails, contactName, photoUri);
                } else if (ex != null) {
                    // Any other failure keeps the form open with the recipient still filled in, so
                    // the user can try again.
                    NomNomUtils.showErrorAlert(TransferGiftCardActivity.this, ex);
                }
            }
        });
    }

    /**
     * Reads the picked contact's emails and phone numbers. One detail is used at once; several
     * are offered in the contact sheet.
     */
    private void readContact(Uri contactUri) {
        // A new map on each pick, so an unreadable contact leaves an empty map. A later
        // transferNowPressed then finds no match and clears the contact state.
        contactDetails = new HashMap<>();
        List<String> emails = new ArrayList<>();
        List<String> phones = new ArrayList<>();
        String contactId = null;
        // Try-with-resources closes each cursor and also accepts a null cursor. Only the first row
        // is read, and getColumnIndexOrThrow throws if a column is missing.
        try (Cursor cursor = getContentResolver().query(contactUri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                contactName = name == null ? "" : name;
                String photo = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.PHOTO_URI));
                photoUri = photo == null ? null : Uri.parse(photo);
            }
        }
        // With no id, no emails or phones are looked up, the map stays empty and neither the field
        // nor the sheet is touched.
        if (contactId == null) return;
        // The contact id is bound as a selection argument rather than joined into the query text.
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactId}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                emails.add(cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.ADDRESS)));
            }
        }
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                phones.add(cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)));
            }
        }
        // A kind with no entries gets no key, so the sheet only sees "Email" and "Phone" when they
        // have values.
        if (!emails.isEmpty()) contactDetails.put("Email", emails);
        if (!phones.isEmpty()) contactDetails.put("Phone", phones);

        // Example: one email and no phones fills the field with that email and starts nothing; two
        // phones open the sheet; no details at all does neither.
        if (emails.size() + phones.size() == 1) {
            binding.recipientEmailOrNumber.setText(emails.isEmpty() ? phones.get(0) : emails.get(0));
        } else if (!contactDetails.isEmpty()) {
            // A choice in the sheet comes back through onContactSelected, which starts the
            // transfer at once.
            GiftCardTransferContactBottomSheet.show(getSupportFragmentManager(), contactDetails, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, is ignored and the current contact state
        // stays as it was.
        if (requestCode == PickContactRequestCode && resultCode == RESULT_OK && data != null && data.getData() != null) {
            readContact(data.getData());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransferGiftCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.giftCardTransferTitle));

        // The card is drawn once here from the start bundle; nothing redraws it later.
        showCard();

        binding.selectFromContact.setOnClickListener(this::onSelectFromContactClicked);
        binding.transferNow.setOnClickListener(this::onTransferNowClicked);
    }

    private void onSelectFromContactClicked(View view) {
        onClick();
    }

    private void onTransferNowClicked(View view) {
        transferNowPressed();
    }
}
