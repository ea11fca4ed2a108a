/*
 * Binds thirteen views of an OrderTimingFragment from the fragment's inflated root: address and
 * contact labels, an ASAP-or-later radio group, back and close icons, a change button, a
 * later-order label and a done button. Each lookup checks both presence and class, and unbind
 * nulls every field set in the constructor, in the same order. This binding attaches no listeners,
 * so the fragment wires its own click and check handling.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Order;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class OrderTimingFragment_ViewBinding implements Unbinder {
    private OrderTimingFragment target;

    public OrderTimingFragment_ViewBinding(OrderTimingFragment target, View source) {
        this.target = target;

        // The street and city fields are bound to the ids address1 and address2, which
        // DeliveryDetailsActivity's binding also uses, so these field names do not match their
        // ids.
        target.address_street = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address_street'", NomNomTextView.class);
        target.address_city = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address_city'", NomNomTextView.class);
        target.tx_phone = Utils.findRequiredViewAsType(source, R.id.tx_phone, "field 'tx_phone'", NomNomTextView.class);
        target.tx_apt_no = Utils.findRequiredViewAsType(source, R.id.tx_apt_no, "field 'tx_apt_no'", NomNomTextView.class);
        target.tx_intruction = Utils.findRequiredViewAsType(source, R.id.tx_intruction, "field 'tx_intruction'", NomNomTextView.class);
        // radioAsap and radioWhen are looked up in source rather than through radioGroup, so they
        // are found wherever they sit in the layout tree.
        target.radioAsap = Utils.findRequiredViewAsType(source, R.id.radio_asap, "field 'radioAsap'", RadioButton.class);
        target.radioWhen = Utils.findRequiredViewAsType(source, R.id.radio_when, "field 'radioWhen'", RadioButton.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", AppCompatImageView.class);
        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", AppCompatImageView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", NomNomButton.class);
        target.order_later_text1 = Utils.findRequiredViewAsType(source, R.id.order_later_text1, "field 'order_later_text1'", NomNomTextView.class);
        target.doneButton = Utils.findRequiredViewAsType(source, R.id.doneButton, "field 'doneButton'", Button.class);
    }

    @Override
    public void unbind() {
        OrderTimingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once target is null, the guard above rejects any further unbind.
        this.target = null;

        target.address_street = null;
        target.address_city = null;
        target.tx_phone = null;
        target.tx_apt_no = null;
        target.tx_intruction = null;
        target.radioAsap = null;
        target.radioWhen = null;
        target.backBtn = null;
        target.closeBtn = null;
        target.radioGroup = null;
        target.change = null;
        target.order_later_text1 = null;
        target.doneButton = null;
    }
}
