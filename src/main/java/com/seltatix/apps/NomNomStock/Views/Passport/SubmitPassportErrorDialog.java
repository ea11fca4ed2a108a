/*
 * Dialog fragment that inflates the passport-submission error layout and closes when its close
 * icon is tapped; show adds it to the given activity's fragment manager under the tag ErrorDialog.
 */
package com.seltatix.apps.NomNomStock.Views.Passport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.CustomViews.NomNomBaseDialogFragment;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;

public class SubmitPassportErrorDialog extends NomNomBaseDialogFragment implements View.OnClickListener
{
   public static void show(BaseActivity context)
   {
      new SubmitPassportErrorDialog().show(context.getSupportFragmentManager(), "ErrorDialog");
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      return inflater.inflate(R.layout.fragment_submit_passport_error, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState)
   {
      super.onViewCreated(view, savedInstanceState);
      View closeIcon = view.findViewById(R.id.closeIcon);
      closeIcon.setOnClickListener(this);
   }

   @Override
   public void onClick(View v)
   {
      // Dismissing with state loss allowed avoids the exception a plain dismiss raises if the host
      // has already saved its state.
      dismissAllowingStateLoss();
   }
}
