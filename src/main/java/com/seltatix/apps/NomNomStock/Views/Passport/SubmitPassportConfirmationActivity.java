/*
 * Runs the passport submission confirmation screen. A rules text links to the passport legal page,
 * and a submit button starts the upload. Submitting shows a loading dialog and runs
 * PassportService.uploadImages through AsyncLoader. onSubmitResult then either shows an error
 * alert or records the submission and opens SubmitPassportSuccessActivity.
 */
package com.seltatix.apps.NomNomStock.Views.Passport;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.ShowWebView;
import com.seltatix.apps.NomNomStock.Utils.TextViewUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivityPassportSubmitConfirmationBinding;

public class SubmitPassportConfirmationActivity extends BaseActivity
{
   private ActivityPassportSubmitConfirmationBinding binding;

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      binding = ActivityPassportSubmitConfirmationBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      setTitle(getString(R.string.submitPassportScreenTitle));
      setupViews();
   }

   private void setupViews()
   {
      AppCompatTextView tv = binding.viewRules;
      // The text already in the rules view is re-parsed as HTML, and its link gets this span, so
      // tapping the link opens the legal web view.
      TextViewUtils.setTextViewHTML(tv, tv.getText().toString(), new ClickableSpan()
      {
         @Override
         public void onClick(View widget)
         {
            ShowWebView.showPassportLegal(SubmitPassportConfirmationActivity.this);
         }
      });
      binding.submitBtn.setOnClickListener(this::onSubmitClicked);
   }

   private void onSubmitClicked(View view)
   {
      submitBtnClicked();
   }

   public void submitBtnClicked()
   {
      LoadingDialog.show(this, getString(R.string.pleaseWait));
      AsyncLoader.load(() -> PassportService.uploadImages(this), this::onSubmitResult);
   }

   private void onSubmitResult(Exception error)
   {
      // The dialog is dismissed before the branch so it closes on both success and failure. The
      // early return keeps analytics and navigation for successful uploads only.
      LoadingDialog.dismiss();
      if (error != null)
      {
         NomNomUtils.showErrorAlert(this, error);
         return;
      }
      Analytics.trackPassportSubmitted();
      TransitionManager.startActivity(this, SubmitPassportSuccessActivity.class);
   }
}
