/*
 * A dialog that explains fees, with its mode chosen by boolean flags in the arguments. The service
 * fee note takes precedence over everything else, then the cord fee surcharge note. Otherwise a
 * tax breakdown is shown, in which each of three amounts appears only when it is positive. Within
 * the breakdown, the CA delivery surcharge note and the bag fee note each hide the tax rows and
 * replace the title. When no arguments are given, the inflated view is returned with its layout
 * defaults.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.databinding.FragmentTaxesBottomDialogBinding;

import java.text.DecimalFormat;

public class TaxesBottomDialogFragment extends AppCompatDialogFragment {

    private FragmentTaxesBottomDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        binding = FragmentTaxesBottomDialogBinding.inflate(inflater,container,false);
        View view = binding.getRoot();
        // Without arguments none of the branches runs, so every container keeps the visibility set
        // in the layout.
        if (args != null) {
            boolean Is_service_fee_note = args.getBoolean("Is_service_fee_note", false);
            boolean Is_cord_fee_surcharge_note = args.getBoolean("Is_cord_fee_surcharge_note", false);
            if (Is_service_fee_note) {
                String service_fee_note = args.getString("Service_fee_note");
                double service_fee_tax = args.getDouble("service_fee_tax", 0.0);
                binding.salesTaxContainer.setVisibility(View.GONE);
                binding.deliveryTaxContainer.setVisibility(View.GONE);
                binding.caDeliverySurchargeNote.setVisibility(View.GONE);
                binding.bagFeeNote.setVisibility(View.GONE);
                binding.serviceFeeTaxContainer.setVisibility(View.GONE);
                binding.serviceFeeNote.setVisibility(View.VISIBLE);
                binding.serviceFeeNote.setText(service_fee_note);
                binding.taxesDialogTitle.setText(getString(R.string.service_fee));
            } else if(Is_cord_fee_surcharge_note){
                String cord_fee_surcharge_note = args.getString("cord_fee_surcharge_note");
                String cord_fee = args.getString("cord_fee");
                binding.salesTaxContainer.setVisibility(View.GONE);
                binding.deliveryTaxContainer.setVisibility(View.GONE);
                binding.caDeliverySurchargeNote.setVisibility(View.GONE);
                binding.bagFeeNote.setVisibility(View.GONE);
                binding.serviceFeeTaxContainer.setVisibility(View.VISIBLE);
                binding.serviceFeeNote.setVisibility(View.GONE);
                binding.serviceFeeTaxLabel.setText(cord_fee_surcharge_note);
                binding.taxesDialogTitle.setText(getString(R.string.title_cord_fee));
                binding.serviceFeeTaxAmount.setVisibility(View.GONE);
            } else {
                // Missing amounts default to 0.0, and a zero or negative amount keeps its row
                // hidden.
                double sales_tax = args.getDouble("sales_tax", 0.0);
                double delivery_tax = args.getDouble("delivery_tax", 0.0);
                double service_fee_tax = args.getDouble("service_fee_tax", 0.0);
                binding.caDeliverySurchargeNote.setVisibility(View.GONE);
                binding.bagFeeNote.setVisibility(View.GONE);
                if (sales_tax > 0)
                {
                    binding.salesTaxContainer.setVisibility(View.VISIBLE);
                    // The "#0.00" pattern always gives two decimals and at least one integer
                    // digit, so 1.5 becomes "$1.50" and 12 becomes "$12.00". DecimalFormat built
                    // from a pattern alone uses the default locale's symbols.
                    binding.salesTaxAmount.setText("$" + new DecimalFormat("#0.00").format(sales_tax));
                }else{
                    binding.salesTaxContainer.setVisibility(View.GONE);
                }

                if (delivery_tax > 0) {
                    binding.deliveryTaxContainer.setVisibility(View.VISIBLE);
                    binding.deliveryTaxAmount.setText("$" + new DecimalFormat("#0.00").format(delivery_tax));
                } else {
                    binding.deliveryTaxContainer.setVisibility(View.GONE);
                }

                if (service_fee_tax > 0)
                {
                    binding.serviceFeeTaxContainer.setVisibility(View.VISIBLE);
                    binding.serviceFeeTaxAmount.setText("$" + new DecimalFormat("#0.00").format(service_fee_tax));
                }else {
                    binding.serviceFeeTaxContainer.setVisibility(View.GONE);
                }
                // Checked after the amounts are laid out, so when this flag is set it hides any
                // rows just made visible.
                boolean Is_ca_delivery_surcharge_note = args.getBoolean("Is_ca_delivery_surcharge_note", false);
                if(Is_ca_delivery_surcharge_note){
                    String ca_delivery_surcharge_note = args.getString("Ca_delivery_surcharge_note");
                    binding.salesTaxContainer.setVisibility(View.GONE);
                    binding.deliveryTaxContainer.setVisibility(View.GONE);
                    binding.serviceFeeTaxContainer.setVisibility(View.GONE);
                    binding.serviceFeeNote.setVisibility(View.GONE);
                    binding.caDeliverySurchargeNote.setVisibility(View.VISIBLE);
                    binding.caDeliverySurchargeNote.setText(ca_delivery_surcharge_note);
                    binding.taxesDialogTitle.setText(getString(R.string.ca_delivery_surcharge_title));
                }
                // Checked last, so if both notes are flagged, the bag fee title wins. This block
                // never hides the CA surcharge note, so both notes stay visible.
                boolean Is_bag_fee_surcharge_note = args.getBoolean("Is_bag_fee_surcharge_note", false);
                if(Is_bag_fee_surcharge_note){
                    String bag_fee_surcharge_note = args.getString("bag_fee_surcharge_note");
                    binding.salesTaxContainer.setVisibility(View.GONE);
                    binding.deliveryTaxContainer.setVisibility(View.GONE);
                    binding.serviceFeeTaxContainer.setVisibility(View.GONE);
                    binding.serviceFeeNote.setVisibility(View.GONE);
                    binding.bagFeeNote.setVisibility(View.VISIBLE);
                    binding.bagFeeNote.setText(bag_fee_surcharge_note);
                    binding.taxesDialogTitle.setText(getString(R.string.bag_fee_title));
                }
            }
        }
        return view;
    }

}
