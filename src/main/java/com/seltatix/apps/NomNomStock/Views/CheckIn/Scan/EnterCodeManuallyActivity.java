/*
 * Takes a receipt code typed by hand and sends it, trimmed, to the same check-in call the scanner
 * uses. An empty entry gets an alert instead. The done button is the only wired trigger, and
 * onViewClicked does the work.
 */
package com.seltatix.apps.NomNomStock.Views.CheckIn.Scan;

import android.os.Bundle;
import android.view.View;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityEnterCodeManuallyBinding;

/**
 * Takes the receipt code typed by hand when it cannot be scanned, and checks it in the same way
 * as the scanner.
 */
public class EnterCodeManuallyActivity extends BaseActivity {

    private ActivityEnterCodeManuallyBinding binding;

    public void onViewClicked() {
        // A null editable counts as empty, and because of the trim a code made only of spaces is
        // refused as well.
        String code = binding.editText.getText() == null ? "" : binding.editText.getText().toString().trim();
        if (code.isEmpty()) {
            NomNomAlertViewUtils.showAlert(this, getString(R.string.checkInEarnScanReceipt));
            return;
        }
        // No failure callback is passed, so after a failed check-in this screen stays open with
        // the typed code for another try.
        ScanReceiptActivity.checkInWithCode(this, code, null);
    }

    private void onDoneClicked(View view) {
        onViewClicked();
    }

    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEnterCodeManuallyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.doneBtn.setOnClickListener(this::onDoneClicked);
    }
}
