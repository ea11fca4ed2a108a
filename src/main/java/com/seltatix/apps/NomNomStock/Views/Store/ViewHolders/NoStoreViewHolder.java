/*
 * Fills the placeholder row shown when a store list is empty, picking its message from the list
 * type and the delivery mode. If the holder was built with an activity, invalidate(type, mode)
 * first checks whether location services are on. If they are off, it shows a prompt with a button,
 * and this holder's onClick opens the settings screen. Otherwise one of three private helpers sets
 * the text and hides the button. invalidate(message, icon) instead sets text and an icon supplied
 * by the caller.
 */
package com.seltatix.apps.NomNomStock.Views.Store.ViewHolders;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.Constants;
import com.seltatix.apps.NomNomStock.Utils.Enums.DeliveryMode;
import com.seltatix.apps.NomNomStock.Utils.NomNomLocationServices;
import com.seltatix.apps.NomNomStock.Utils.UserLocation;

public class NoStoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    TextView messageText;
    ImageView imageView;
    Button enableLocationButton;
    /**
     * Null when the one-argument constructor is used, which turns off both the location check and
     * the settings action.
     */
    Activity activity;

    public NoStoreViewHolder(Activity activity, View view) {
        super(view);
        bindViews(view);
        this.activity = activity;
    }

    public NoStoreViewHolder(View view) {
        super(view);
        bindViews(view);
    }

    /**
     * Both constructors call this, so the view passed in must be the layout that holds these three
     * ids.
     */
    private void bindViews(View view){
        messageText = view.findViewById(R.id.noStoreMessage);
        imageView = view.findViewById(R.id.noStoreIcon);
        enableLocationButton = view.findViewById(R.id.enableLocationServiceButton);
    }

    public void invalidate(String message,int icon){
        messageText.setText(message);
        imageView.setImageResource(icon);
        enableLocationButton.setVisibility(View.GONE);
    }

    /**
     * Only this path shows the button and registers the click listener; every other setter hides
     * it, so a recycled holder does not keep a stale button.
     */
    private void showEnableLocationMessage(){
        String message = activity.getString(R.string.storeEnableLocation);
        enableLocationButton.setVisibility(View.VISIBLE);
        enableLocationButton.setOnClickListener(this);
        messageText.setText(message);
    }

    private void showNoFavoriteMessage(DeliveryMode mode){
        // Unknown mode gets the generic prompt and any other mode gets the per-type one; for
        // example, Delivery picks storeSelectAFavoriteForType.
        String message = mode.equals(DeliveryMode.Unknown)?activity.getString(R.string.storeSelectAFavorite):activity.getString(R.string.storeSelectAFavoriteForType);
        messageText.setText(message);
        enableLocationButton.setVisibility(View.GONE);
    }

    private void showNoNearbyMessage(DeliveryMode mode){
        String message = mode.equals(DeliveryMode.Unknown)?activity.getString(R.string.storeNoNearby):activity.getString(R.string.storeNoNearbyForType);
        messageText.setText(message);
        enableLocationButton.setVisibility(View.GONE);
    }

    private void showNoRecentMessage(DeliveryMode mode){
        String message = mode.equals(DeliveryMode.Unknown)?activity.getString(R.string.storeNoRecent):activity.getString(R.string.storeNoRecentForType);
        messageText.setText(message);
        enableLocationButton.setVisibility(View.GONE);
    }

    public void invalidate(Constants.StoreType type, DeliveryMode mode){
        // The location check comes first and returns early, so no list-type message is shown while
        // location is off.
        if (activity != null){
            boolean isServiceEnabled = UserLocation.isLocationServiceEnabled(NomNomApplication.getAppContext());
            if (!isServiceEnabled){
                showEnableLocationMessage();
                return;
            }
        }
        // A type other than these three leaves the text as it was.
        switch (type){
            case Favorite:
            {
                showNoFavoriteMessage(mode);
            }break;
            case Recent:
            {
                showNoRecentMessage(mode);
            }break;
            case NearBy:
            {
                showNoNearbyMessage(mode);
            }break;
        }
    }

    @Override
    public void onClick(View view) {
        if (this.activity != null){
            NomNomLocationServices.openSettingsScreenWithMessage(this.activity);
        }
    }
}
