/*
 * Fills and clears the activity's recyclerView field from the view with id chooseRecyclerView; the
 * one-argument constructor searches the activity window's decor view. A missing view makes
 * findRequiredViewAsType throw. unbind nulls both the field and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;

public class BaseSelectCardDesignActivity_ViewBinding implements Unbinder {
    private BaseSelectCardDesignActivity target;

    public BaseSelectCardDesignActivity_ViewBinding(BaseSelectCardDesignActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseSelectCardDesignActivity_ViewBinding(BaseSelectCardDesignActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chooseRecyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseSelectCardDesignActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}
