/*
 * Shows the legal disclaimers of the store attached to the current checkout basket as one list
 * under the legal disclaimer title. show() starts the screen through TransitionManager with an
 * empty bundle. onCreate inflates the view binding and fills the list, and onResume logs a screen
 * view for analytics on every resume.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Product;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltatix.apps.NomNomStock.Analytics.Analytics;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.Disclaimer;
import com.seltatix.apps.NomNomStock.Network.Services.CheckoutService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityLegalDisclaimerBinding;

import java.util.List;

public class ProductDisclaimerActivity extends BaseActivity {
    ProductDisclaimerAdapter adapter;
    private ActivityLegalDisclaimerBinding binding;

    /**
     * Does nothing for a null or finishing activity.
     */
    public static void show(Activity activity){
        if(activity!=null && !activity.isFinishing()){
            Bundle bundle = new Bundle();
            TransitionManager.startActivity(activity, ProductDisclaimerActivity.class,bundle);
        }
    }

    @Override
    protected boolean isCrossButtonRequired() {
        return true;
    }

    private void setUpList(){
        setTitle(getString(R.string.LegalDisclaimerTitle));
        // With no basket the list gets no adapter. getDisclaimers runs twice here, reading the
        // shared basket each time.
        if(getDisclaimers()!=null){
            adapter = new ProductDisclaimerAdapter(this, getDisclaimers());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Reads the shared CheckoutService basket. It returns null when there is no basket, otherwise
     * whatever the basket's store reports.
     */
    protected List<Disclaimer> getDisclaimers(){
        Basket cart = CheckoutService.sharedInstance().getBasket();
        List<Disclaimer> disclaimerList=null;
        if(cart!=null) {
            disclaimerList = cart.store.getDisclaimers();
        }
        return disclaimerList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLegalDisclaimerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setUpList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.getInstance().trackScreen("product_disclaimer_screen");
    }
}
