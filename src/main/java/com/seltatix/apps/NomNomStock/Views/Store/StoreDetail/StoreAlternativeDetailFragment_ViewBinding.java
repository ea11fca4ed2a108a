/*
 * Binds a store-detail fragment to its layout. The constructor assigns eighteen view fields and
 * attaches six debounced click listeners, each forwarding to a method on the fragment. Those
 * methods are clicked, startNewOrderPressed, storeDetailContainerClicked (bound to two views),
 * callContainerClicked and openUberApp. Each clickable view is also kept in a private field of the
 * binding, because three of them have no field on the fragment and unbind still has to detach
 * every listener. unbind nulls the fragment's fields and then clears the listeners, and it can run
 * only once.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreAlternativeDetailFragment_ViewBinding implements Unbinder {
    private StoreAlternativeDetailFragment target;

    /**
     * These six references exist only for unbind, which removes each listener and then drops the
     * view.
     */
    private View storeScheduleContainerView;
    private View startNewOrderView;
    private View storeDetailContainerView;
    private View directionsButtonContainerView;
    private View callButtonContainerView;
    private View uberButtonContainerView;

    /**
     * The target parameter is final because the anonymous listeners below capture it and call its
     * methods on each click.
     */
    public StoreAlternativeDetailFragment_ViewBinding(final StoreAlternativeDetailFragment target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException if the id is missing under source or
        // the view is not the requested class. Construction therefore stops at the first bad id,
        // leaving earlier fields assigned and later ones untouched.
        target.hoursContainer = Utils.findRequiredViewAsType(source, R.id.hoursContainer, "field 'hoursContainer'", LinearLayout.class);
        target.timeNotAvailableMessage = Utils.findRequiredViewAsType(source, R.id.timeNotAvailableMessage, "field 'timeNotAvailableMessage'", TextView.class);
        target.amenitiesContainer = Utils.findRequiredViewAsType(source, R.id.amenitiesContainer, "field 'amenitiesContainer'", LinearLayout.class);
        target.uberTag = Utils.findRequiredViewAsType(source, R.id.uberTag, "field 'uberTag'", TextView.class);
        target.callTag = Utils.findRequiredViewAsType(source, R.id.callTag, "field 'callTag'", TextView.class);
        target.directionsTag = Utils.findRequiredViewAsType(source, R.id.directionsTag, "field 'directionsTag'", TextView.class);
        target.amenitiesText = Utils.findRequiredViewAsType(source, R.id.amenitiesText, "field 'amenitiesText'", TextView.class);
        target.uberIcon = Utils.findRequiredViewAsType(source, R.id.uberIcon, "field 'uberIcon'", ImageView.class);
        target.callIcon = Utils.findRequiredViewAsType(source, R.id.callIcon, "field 'callIcon'", ImageView.class);
        target.directionsIcon = Utils.findRequiredViewAsType(source, R.id.directionsIcon, "field 'directionsIcon'", ImageView.class);
        target.closedNow = Utils.findRequiredViewAsType(source, R.id.closedNow, "field 'closedNow'", NomNomTextView.class);
        target.opensIn = Utils.findRequiredViewAsType(source, R.id.opensIn, "field 'opensIn'", NomNomTextView.class);
        target.mapFragmentContainer = Utils.findRequiredViewAsType(source, R.id.mapFragmentContainer, "field 'mapFragmentContainer'", FrameLayout.class);
        // storeScheduleContainer is stored as an untyped View, so no cast is needed before it is
        // shared with the listener field.
        View viewSource = Utils.findRequiredView(source, R.id.storeScheduleContainer, "field 'storeScheduleContainer' and method 'clicked'");
        target.storeScheduleContainer = viewSource;
        storeScheduleContainerView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clicked();
            }
        });
        // A typed field plus a listener requires a find-then-cast pair; castView fails if the view
        // with this id is not a Button.
        viewSource = Utils.findRequiredView(source, R.id.startNewOrder, "field 'startNewOrder' and method 'startNewOrderPressed'");
        target.startNewOrder = Utils.castView(viewSource, R.id.startNewOrder, "field 'startNewOrder'", Button.class);
        startNewOrderView = viewSource;
        startNewOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.startNewOrderPressed();
            }
        });
        // The field hourDetails is read from the id hoursDetails; the two names differ by one
        // letter.
        target.hourDetails = Utils.findRequiredViewAsType(source, R.id.hoursDetails, "field 'hourDetails'", NomNomTextView.class);
        target.caretImage = Utils.findRequiredViewAsType(source, R.id.caretImage, "field 'caretImage'", ImageView.class);
        // The view with id storeDetailContainer is cast to StoreView and stored as storeView, so
        // the layout must use that class for this id.
        viewSource = Utils.findRequiredView(source, R.id.storeDetailContainer, "field 'storeView' and method 'storeDetailContainerClicked'");
        target.storeView = Utils.castView(viewSource, R.id.storeDetailContainer, "field 'storeView'", StoreView.class);
        storeDetailContainerView = viewSource;
        storeDetailContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.storeDetailContainerClicked();
            }
        });
        // This view has no field on the fragment and is bound only for its click; its handler is
        // storeDetailContainerClicked.
        viewSource = Utils.findRequiredView(source, R.id.directionsButtonContainer, "method 'storeDetailContainerClicked'");
        directionsButtonContainerView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.storeDetailContainerClicked();
            }
        });
        // Listener-only view: taps call callContainerClicked, and the reference is kept solely so
        // unbind can remove the listener.
        viewSource = Utils.findRequiredView(source, R.id.callButtonContainer, "method 'callContainerClicked'");
        callButtonContainerView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.callContainerClicked();
            }
        });
        // Also listener-only. Like the others it uses a debouncing listener, so taps arriving
        // before the posted re-enable runs are ignored across all such listeners.
        viewSource = Utils.findRequiredView(source, R.id.uberButtonContainer, "method 'openUberApp'");
        uberButtonContainerView = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openUberApp();
            }
        });
    }

    @Override
    public void unbind() {
        StoreAlternativeDetailFragment target = this.target;
        // Throws on a second call, which also protects the listener fields below, already null by
        // then, from being dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared before listeners, but since target is already a local, the order
        // between the two groups has no effect on the result.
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

        // Detaching each listener releases the captured fragment from these views; skipping one
        // would leave that view referencing the fragment after unbind.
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
