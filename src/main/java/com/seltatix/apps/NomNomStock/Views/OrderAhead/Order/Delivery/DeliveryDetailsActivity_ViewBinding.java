/*
 * Wires seven views of a DeliveryDetailsActivity's layout into its fields: two address labels, two
 * address edit boxes, a map image, a loader label and a frame. Binding is by id lookup in a root
 * view, either one passed in or the window's decor view, and unbind nulls each of those fields and
 * rejects a second call.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order.Delivery;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class DeliveryDetailsActivity_ViewBinding implements Unbinder {
    private DeliveryDetailsActivity target;

    public DeliveryDetailsActivity_ViewBinding(DeliveryDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with an error naming the quoted field if the id is missing from source or
     * the view is not of the requested class, so a layout change must keep these ids and types.
     */
    public DeliveryDetailsActivity_ViewBinding(DeliveryDetailsActivity target, View source) {
        this.target = target;

        target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", NomNomTextView.class);
        target.address2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2'", NomNomTextView.class);
        target.etStreetAddress = Utils.findRequiredViewAsType(source, R.id.etStreetAddress, "field 'etStreetAddress'", EditText.class);
        target.etSpecialAddress = Utils.findRequiredViewAsType(source, R.id.etSpecialAddress, "field 'etSpecialAddress'", EditText.class);
        target.imgMap = Utils.findRequiredViewAsType(source, R.id.imgMap, "field 'imgMap'", ImageView.class);
        target.tvLoader = Utils.findRequiredViewAsType(source, R.id.tvLoader, "field 'tvLoader'", TextView.class);
        // The field name differs from the layout id storeFragmentPlaceholder, so renaming either
        // side means updating this line.
        target.fragmentFrame = Utils.findRequiredViewAsType(source, R.id.storeFragmentPlaceholder, "field 'fragmentFrame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        DeliveryDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.address1 = null;
        target.address2 = null;
        target.etStreetAddress = null;
        target.etSpecialAddress = null;
        target.imgMap = null;
        target.tvLoader = null;
        target.fragmentFrame = null;
    }
}
