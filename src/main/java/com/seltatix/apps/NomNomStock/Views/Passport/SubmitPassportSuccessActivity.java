/*
 * Final screen after a passport submission, where both the close button and the back key open
 * DashboardActivity.
 */
package com.seltatix.apps.NomNomStock.Views.Passport;

import android.os.Bundle;
import android.view.View;

import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityPassportSubmitSuccessBinding;

public class SubmitPassportSuccessActivity extends BaseActivity
{
   protected ActivityPassportSubmitSuccessBinding binding;

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      binding = ActivityPassportSubmitSuccessBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      binding.closeBtn.setOnClickListener(this::onCloseClicked);
   }

   @Override
   public void onBackPressed()
   {
      // Super is not called, so default back handling is replaced: the key opens the dashboard
      // through TransitionManager instead of finishing this screen here.
      TransitionManager.startActivity(this, DashboardActivity.class);
   }

   private void onCloseClicked(View view)
   {
      closeBtnClicked();
   }

   public void closeBtnClicked()
   {
      // Close reuses the back path so both exits behave the same.
      onBackPressed();
   }
}
