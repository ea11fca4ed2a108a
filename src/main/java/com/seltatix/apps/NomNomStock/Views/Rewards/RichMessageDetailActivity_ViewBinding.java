/*
 * Binds six display views of a message-detail activity, including a button and a toolbar, and
 * clears them on unbind. No click handling is set up, so button clicks must be wired by the
 * activity itself.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.NomNomStock.R;

import butterknife.internal.Utils;

public class RichMessageDetailActivity_ViewBinding implements Unbinder {
    private RichMessageDetailActivity target;

    public RichMessageDetailActivity_ViewBinding(RichMessageDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RichMessageDetailActivity_ViewBinding(RichMessageDetailActivity target, View source) {
        this.target = target;

        // backgroundImage is read from the id bckImage. A missing view or a wrong type throws
        // IllegalStateException, naming the field.
        target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.bckImage, "field 'backgroundImage'", ImageView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.offerName = Utils.findRequiredViewAsType(source, R.id.offerName, "field 'offerName'", NomNomTextView.class);
        target.offerMessage = Utils.findRequiredViewAsType(source, R.id.offerMessage, "field 'offerMessage'", TextView.class);
        // Only stored, not given a listener; a click on it does nothing unless the activity
        // attaches one.
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        RichMessageDetailActivity target = this.target;
        // A null target means unbind already ran, so the call fails instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backgroundImage = null;
        target.date = null;
        target.offerName = null;
        target.offerMessage = null;
        target.button = null;
        target.toolbar = null;
    }
}
