package com.seltatix.apps.NomNomStock.Views.Store.StoreDetail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.Store.StoreView;

import u1.b_2;
import u1.c_2;

/**
 * Store detail binding with six click targets. Each clicked view is kept in its own field so
 * unbind() can detach its listener.
 */
public class StoreAlternativeDetailFragment_ViewBinding implements Unbinder {
    private StoreAlternativeDetailFragment target;

    private View storeScheduleContainerView;
    private View startNewOrderView;
    private View storeDetailContainerView;
    private View directionsButtonContainerView;
    private View callButtonContainerView;
    private View uberButtonContainerView;

    public StoreAlternativeDetailFragment_ViewBinding(final StoreAlternativeDetailFragment target, View source) {
        this.target = target;

        target.hoursContainer = c_2.c(source, R.id.hoursContainer, "field 'hoursContainer'", LinearLayout.class);
        target.timeNotAvailableMessage = c_2.c(source, R.id.timeNotAvailableMessage, "field 'timeNotAvailableMessage'", TextView.class);
        target.amenitiesContainer = c_2.c(source, R.id.amenitiesContainer, "field 'amenitiesContainer'", LinearLayout.class);
        target.uberTag = c_2.c(source, R.id.uberTag, "field 'uberTag'", TextView.class);
        target.callTag = c_2.c(source, R.id.callTag, "field 'callTag'", TextView.class);
        target.directionsTag = c_2.c(source, R.id.directionsTag, "field 'directionsTag'", TextView.class);
        target.amenitiesText = c_2.c(source, R.id.amenitiesText, "field 'amenitiesText'", TextView.class);
        target.uberIcon = c_2.c(source, R.id.uberIcon, "field 'uberIcon'", ImageView.class);
        target.callIcon = c_2.c(source, R.id.callIcon, "field 'callIcon'", ImageView.class);
        target.directionsIcon = c_2.c(source, R.id.directionsIcon, "field 'directionsIcon'", ImageView.class);
        target.closedNow = c_2.c(source, R.id.closedNow, "field 'closedNow'", NomNomTextView.class);
        target.opensIn = c_2.c(source, R.id.opensIn, "field 'opensIn'", NomNomTextView.class);
        target.mapFragmentContainer = c_2.c(source, R.id.mapFragmentContainer, "field 'mapFragmentContainer'", FrameLayout.class);
        View viewSource = c_2.b(source, R.id.storeScheduleContainer, "field 'storeScheduleContainer' and method 'clicked'");
        // Assigned straight from the lookup with no class argument, unlike startNewOrder and
        // storeView.
        target.storeScheduleContainer = viewSource;
        storeScheduleContainerView = viewSource;
        viewSource.setOnClickListener(new b_2() {
            @Override
            public void doClick(View clickedView) {
                target.clicked();
            }
        });
        viewSource = c_2.b(source, R.id.startNewOrder, "field 'startNewOrder' and method 'startNewOrderPressed'");
        target.startNewOrder = c_2.a(viewSource, R.id.startNewOrder, "field 'startNewOrder'", Button.class);
        startNewOrderView = viewSource;
        startNewOrderView.setOnClickListener(new b_2() {
            @Override
            public void doClick(View clickedView) {
                target.startNewOrderPressed();
            }
        });
        target.hourDetails = c_2.c(source, R.id.hoursDetails, "field 'hourDetails'", NomNomTextView.class);
        target.caretImage = c_2.c(source, R.id.caretImage, "field 'caretImage'", ImageView.class);
        // The field is storeView although the id is storeDetailContainer.
        viewSource = c_2.b(source, R.id.storeDetailContainer, "field 'storeView' and method 'storeDetailContainerClicked'");
        target.storeView = c_2.a(viewSource, R.id.storeDetailContainer, "field 'storeView'", StoreView.class);
        storeDetailContainerView = viewSource;
        storeDetailContainerView.setOnClickListener(new b_2() {
            @Override
            public void doClick(View clickedView) {
                target.storeDetailContainerClicked();
            }
        });
        // The directions container calls storeDetailContainerClicked, the same handler as the
        // store detail container, so tapping either one behaves the same.
        viewSource = c_2.b(source, R.id.directionsButtonContainer, "method 'storeDetailContainerClicked'");
        directionsButtonContainerView = viewSource;
        viewSource.setOnClickListener(new b_2() {
            @Override
            public void doClick(View clickedView) {
                target.storeDetailContainerClicked();
            }
        });
        // This and the uber container get handlers only. No target field holds them.
        viewSource = c_2.b(source, R.id.callButtonContainer, "method 'callContainerClicked'");
        callButtonContainerView = viewSource;
        viewSource.setOnClickListener(new b_2() {
            @Override
            public void doClick(View clickedView) {
                target.callContainerClicked();
            }
        });
        viewSource = c_2.b(source, R.id.uberButtonContainer, "method 'openUberApp'");
        uberButtonContainerView = viewSource;
        viewSource.setOnClickListener(new b_2() {
            @Override
            public void doClick(View clickedView) {
                target.openUberApp();
            }
        });
    }

    @Override
    public void unbind() {
        StoreAlternativeDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hoursContainer = null;
        target.timeNotAvailableMessage = null;
        target.amenitiesContainer = null;
        target.uberTag = null;
        target.callTag = null;
        target.directionsTag = null;
        target.amenitiesText = null;
        target.uberIcon = null;
        target.callIcon = null;
        target.directionsIcon = null;
        target.closedNow = null;
        target.opensIn = null;
        target.mapFragmentContainer = null;
        target.storeScheduleContainer = null;
        target.startNewOrder = null;
        target.hourDetails = null;
        target.caretImage = null;
        target.storeView = null;

        // All six listeners capture target and must be detached here. Any click target added in
        // the constructor needs a matching pair of lines in this block.
        storeScheduleContainerView.setOnClickListener(null);
        storeScheduleContainerView = null;
        startNewOrderView.setOnClickListener(null);
        startNewOrderView = null;
        storeDetailContainerView.setOnClickListener(null);
        storeDetailContainerView = null;
        directionsButtonContainerView.setOnClickListener(null);
        directionsButtonContainerView = null;
        callButtonContainerView.setOnClickListener(null);
        callButtonContainerView = null;
        uberButtonContainerView.setOnClickListener(null);
        uberButtonContainerView = null;
    }
}
