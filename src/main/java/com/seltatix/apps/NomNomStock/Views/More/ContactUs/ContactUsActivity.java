/*
 * Builds the Contact Us screen from text headers and tappable HTML links. The feedback and FAQ
 * links open other screens. The email link hands the company address to EmailLauncher. The phone
 * link goes through CallPhonePermissions, which calls back into dialCompanyPhone or
 * showCallPermissionDenied, the two package-private methods here. The permission answer comes back
 * through onRequestPermissionsResult and is passed on to CallPhonePermissions, so these two
 * classes work as a pair.
 */
package com.seltatix.apps.NomNomStock.Views.More.ContactUs;

import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.EmailLauncher;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.PhoneDialer;
import com.seltatix.apps.NomNomStock.Utils.TextViewUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Feedback.FeedbackActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.More.GetHelpActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityContactUsBinding;

public class ContactUsActivity extends BaseActivity {
    private ActivityContactUsBinding binding;

    private void sendCompanyEmail() {
        String companyEmail = getString(R.string.company_email);
        EmailLauncher.sendEmail(this, companyEmail, null, null);
    }

    /**
     * The link text is the company phone number, underlined and wrapped in an anchor. Tapping it
     * runs the ClickableSpan, which checks the permission first instead of dialing at once.
     */
    private void setupPhoneLink() {
        String phoneLink = "<u><a href='/phone'>" + getString(R.string.company_phone) + "</a></u>";
        TextView phoneTextView = (TextView) findViewById(R.id.contactNum);
        TextViewUtils.setTextViewHTML(phoneTextView, phoneLink, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                CallPhonePermissions.callOrRequestPermission(ContactUsActivity.this);
            }
        });
    }

    /**
     * Called by CallPhonePermissions only once the permission is held. Letters in the stored
     * number are turned into their keypad digits before dialing, so "ABC" becomes "222". If the
     * result is null or empty, an alert is shown instead of dialing.
     */
    void dialCompanyPhone() {
        String phone = PhoneNumberUtils.convertKeypadLettersToDigits(getString(R.string.company_phone));
        if (phone != null && !phone.isEmpty()) {
            PhoneDialer.call(this, phone);
        } else {
            NomNomAlertViewUtils.showAlert(this,
                    getString(R.string.phoneUnableToCall),
                    getString(R.string.phoneInvalidNumber));
        }

    }

    /**
     * Like the other setup methods, this uses findViewById on the inflated layout, so it only
     * works after setContentView has run.
     */
    private void setupCustomerHeader() {
        TextView customerHeader = (TextView) findViewById(R.id.customerHeader);
        customerHeader.setText(R.string.contactUsCustomerHeader);
    }

    /**
     * The email is shown as an underlined link. Tapping it opens an email to the company address
     * through EmailLauncher rather than following the anchor.
     */
    private void setupEmailLink() {
        String emailLink = "<u><a href='/info'>" + getString(R.string.company_email) + "</a></u>";
        TextView emailTextView = (TextView) findViewById(R.id.email);
        TextViewUtils.setTextViewHTML(emailTextView, emailLink, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                sendCompanyEmail();
            }
        });
    }

    /**
     * The link text comes from a string resource. Tapping it opens GetHelpActivity with no extras.
     */
    private void setupFaqLink() {
        TextView faqTextView = (TextView) findViewById(R.id.faqText);
        TextViewUtils.setTextViewHTML(faqTextView, getString(R.string.contactUsFAQText), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                TransitionManager.startActivity(ContactUsActivity.this, GetHelpActivity.class);
            }
        });
    }

    /**
     * Tapping opens FeedbackActivity with no extras.
     */
    private void setupFeedbackLink() {
        TextView feedbackTextView = (TextView) findViewById(R.id.feedbackText);
        TextViewUtils.setTextViewHTML(feedbackTextView, getString(R.string.contactUsFeedbackText), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                TransitionManager.startActivity(ContactUsActivity.this, FeedbackActivity.class);
            }
        });
    }

    private void setupHelpHeader() {
        TextView helpHeader = (TextView) findViewById(R.id.helpHeader);
        helpHeader.setText(R.string.contactUsHelpHeader);
    }

    /**
     * This is called from onCreate after setContentView, because every step looks up views in the
     * inflated layout.
     */
    private void setupViews() {
        setupHelpHeader();
        setupFeedbackLink();
        setupFaqLink();
        setupCustomerHeader();
        setupPhoneLink();
        setupEmailLink();
    }

    /**
     * Called by CallPhonePermissions when CALL_PHONE is denied and no rationale would be shown.
     */
    void showCallPermissionDenied() {
        Toast.makeText(this, getString(R.string.storePhoneEnablePermissions), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTitle(getString(R.string.contactUsTitle));
        setupViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CallPhonePermissions.onCallPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.getInstance().trackScreen("contact_us_screen");
    }
}
