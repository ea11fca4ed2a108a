/*
 * Screen that names a basket and saves it as a favorite order. show() wraps the basket into the
 * launch bundle, and onCreate binds the name field. The click handler reads the name and the
 * basket back and passes them to the order service through AsyncLoader while a loading dialog is
 * shown. On success it navigates back; on failure it shows an error alert.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Basket;

import android.app.Activity;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Network.Services.OrderService;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.CapitalizeTextWatcher;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;

import org.parceler.Parcels;

public class AddFavoriteOrderActivity extends BaseActivity {
    @BindView(R.id.orderName)
    MaterialEditText orderName;

    /**
     * Unwraps the basket again on each call from the bundle TransitionManager returns, so it
     * depends on show() having stored it under the "basket" key.
     */
    private Basket getBasket() {
        Bundle bundle = TransitionManager.getBundle(this);
        return Parcels.unwrap(bundle.getParcelable("basket"));
    }

    public static void show(Activity source, Basket basket) {
        Bundle args = new Bundle();
        args.putParcelable("basket", Parcels.wrap(basket));
        TransitionManager.startActivity(source, AddFavoriteOrderActivity.class, args);
    }

    @OnClick
    public void onClick() {
        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // The name is read when this block runs, not when the button was tapped.
                String name = orderName.getText().toString();

                OrderService.sharedInstance().addToFavoriteOrders(getBasket(), name);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                // The dialog is dismissed before either outcome is handled, so it closes on
                // success and on error alike.
                LoadingDialog.dismiss();

                if (e == null) {
                    onBackPressed();
                } else {
                    NomNomUtils.showErrorAlert(AddFavoriteOrderActivity.this, e);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_favorite_order);
        ButterKnife.bind(this);
        setTitle(getString(R.string.favoriteOrderTitle));
        orderName.addTextChangedListener(new CapitalizeTextWatcher(orderName));
    }
}
