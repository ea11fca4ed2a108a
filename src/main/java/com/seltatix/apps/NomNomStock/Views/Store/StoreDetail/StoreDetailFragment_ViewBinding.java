/*
 * Binds a store-detail fragment's layout: fifteen view fields, four of which also get debounced
 * click listeners forwarding to the fragment's directionContainerClicked, callContainerClicked,
 * openUberApp and startNewOrderPressed. The binding keeps its own reference to each clickable view
 * so unbind can remove the listeners after nulling the fragment's fields. As in the sibling
 * bindings, a second unbind throws IllegalStateException.
 */
package com.seltatix.apps.NomNomStock.Views.Store.StoreDetail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreDetailFragment_ViewBinding implements Unbinder {
    private StoreDetailFragment target;

    /**
     * References used only by unbind to remove listeners; each mirrors a fragment field but is
     * held separately, so it survives the fragment fields being nulled first.
     */
    private View directionContainerView;
    private View callContainerView;
    private View uberContainerView;
    private View startNewOrderView;

    /**
     * target is final because each anonymous listener captures it to call the fragment's handler.
     */
    public StoreDetailFragment_ViewBinding(final StoreDetailFragment target, View source) {
        this.target = target;

        // A missing id or wrong view class throws IllegalStateException naming the field, aborting
        // construction at that point.
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.storeAddress, "field 'storeAddress'", TextView.class);
        target.storePhoneNumber = Utils.findRequiredViewAsType(source, R.id.storePhoneNumber, "field 'storePhoneNumber'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.hoursContainer = Utils.findRequiredViewAsType(source, R.id.hoursContainer, "field 'hoursContainer'", LinearLayout.class);
        target.timeNotAvailableMessage = Utils.findRequiredViewAsType(source, R.id.timeNotAvailableMessage, "field 'timeNotAvailableMessage'", TextView.class);
        target.amenitiesContainer = Utils.findRequiredViewAsType(source, R.id.amenitiesContainer, "field 'amenitiesContainer'", LinearLayout.class);
        target.amenitiesText = Utils.findRequiredViewAsType(source, R.id.amenitiesText, "field 'amenitiesText'", TextView.class);
        // storeDetailContainer is only stored here, with no listener, and must be a
        // RelativeLayout.
        target.storeDetailContainer = Utils.findRequiredViewAsType(source, R.id.storeDetailContainer, "field 'storeDetailContainer'", RelativeLayout.class);
        // Needs both a field and a click handler, so the view is found untyped and then cast to
        // RelativeLayout.
        View viewSource = Utils.findRequiredView(source, R.id.directionContainer, "field 'directionContainer' and method 'directionContainerClicked'");
        target.directionContainer = Utils.castView(viewSource, R.id.directionContainer, "field 'directionContainer'", RelativeLayout.class);
        directionContainerView = viewSource;
        directionContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.directionContainerClicked();
            }
        });
        // closedNow and opensIn share the library text view type with the alternative detail
        // binding's fields of the same names.
        target.closedNow = Utils.findRequiredViewAsType(source, R.id.closedNow, "field 'closedNow'", NomNomTextView.class);
        target.opensIn = Utils.findRequiredViewAsType(source, R.id.opensIn, "field 'opensIn'", NomNomTextView.class);
        target.mapFragmentContainer = Utils.findRequiredViewAsType(source, R.id.mapFragmentContainer, "field 'mapFragmentContainer'", FrameLayout.class);
        // callContainer is an untyped View field, so the found view is assigned directly without a
        // cast.
        viewSource = Utils.findRequiredView(source, R.id.callContainer, "field 'callContainer' and method 'callContainerClicked'");
        target.callContainer = viewSource;
        callContainerView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.callContainerClicked();
            }
        });
        // Cast to RelativeLayout for the field, while the untyped reference is kept for the
        // listener.
        viewSource = Utils.findRequiredView(source, R.id.uberContainer, "field 'uberContainer' and method 'openUberApp'");
        target.uberContainer = Utils.castView(viewSource, R.id.uberContainer, "field 'uberContainer'", RelativeLayout.class);
        uberContainerView = viewSource;
        uberContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openUberApp();
            }
        });
        // castView throws if the startNewOrder view is not a Button.
        viewSource = Utils.findRequiredView(source, R.id.startNewOrder, "field 'startNewOrder' and method 'startNewOrderPressed'");
        target.startNewOrder = Utils.castView(viewSource, R.id.startNewOrder, "field 'startNewOrder'", Button.class);
        startNewOrderView = viewSource;
        // The debouncing listener drops taps that arrive before its posted re-enable runs, so
        // rapid repeated presses start at most one handler call per cycle.
        startNewOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.startNewOrderPressed();
            }
        });
    }

    @Override
    public void unbind() {
        StoreDetailFragment target = this.target;
        // Once target is null, every later unbind throws before touching the nulled listener
        // references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storeAddress = null;
        target.storePhoneNumber = null;
        target.distance = null;
        target.hoursContainer = null;
        target.timeNotAvailableMessage = null;
        target.amenitiesContainer = null;
        target.amenitiesText = null;
        target.storeDetailContainer = null;
        target.directionContainer = null;
        target.closedNow = null;
        target.opensIn = null;
        target.mapFragmentContainer = null;
        target.callContainer = null;
        target.uberContainer = null;
        target.startNewOrder = null;

        // Removing the listeners breaks the views' hold on the captured fragment; each reference
        // is then nulled so the binding holds no views either.
        directionContainerView.setOnClickListener(null);
        directionContainerView = null;
        callContainerView.setOnClickListener(null);
        callContainerView = null;
        uberContainerView.setOnClickListener(null);
        uberContainerView = null;
        startNewOrderView.setOnClickListener(null);
        startNewOrderView = null;
    }
}
