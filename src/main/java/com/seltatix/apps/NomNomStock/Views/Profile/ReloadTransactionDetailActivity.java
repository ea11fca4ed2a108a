/*
 * Shows one reload transaction passed in through the transition bundle: its date becomes the
 * screen title, and its amount and masked card number fill the layout.
 */
package com.seltatix.apps.NomNomStock.Views.Profile;

import android.os.Bundle;

import com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityReloadTransactionBinding;

import org.parceler.Parcels;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReloadTransactionDetailActivity extends BaseActivity {
    private ActivityReloadTransactionBinding binding;


    /**
     * Reads the parcel stored under the key "transaction", the same key TransactionViewHolder uses
     * when it opens this screen.
     */
    private LoyaltyTransaction getTransaction(){
        return Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("transaction"));
    }

    private void showTransaction(){
        LoyaltyTransaction transaction = getTransaction();
        // With no transaction, the layout stays unfilled and the title unchanged.
        if(transaction == null) return;

        Date date = transaction.getDate();
        String formattedDate = new SimpleDateFormat(getString(R.string.formatTransactionDate)).format(date);
        setTitle(formattedDate);

        // Appending an empty string turns the amount into plain text, with no currency sign or
        // fraction formatting.
        binding.amount.setText(transaction.getEventAmount()+"");
        binding.cardName.setText(transaction.getCard().maskedCardNumber());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReloadTransactionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showTransaction();
    }
}
