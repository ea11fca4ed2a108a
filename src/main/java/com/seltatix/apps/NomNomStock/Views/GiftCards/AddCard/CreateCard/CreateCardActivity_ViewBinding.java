/*
 * Extends the shared card-design binding for CreateCardActivity: the parent constructor runs first
 * with the same target and source, then this class binds the background image and done button and
 * routes done clicks to onClick(). Unbind runs in reverse, clearing this activity's fields and
 * listener before handing over to the parent's unbind.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.CreateCard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.BaseSelectCardDesignActivity_ViewBinding;

public class CreateCardActivity_ViewBinding extends BaseSelectCardDesignActivity_ViewBinding {
    private CreateCardActivity target;

    private View doneBtnView;

    public CreateCardActivity_ViewBinding(CreateCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateCardActivity_ViewBinding(final CreateCardActivity target, View source) {
        // Java requires the parent constructor to run first; it receives the same activity and the
        // same source view.
        super(target, source);

        this.target = target;

        View view;
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.doneBtn, "field 'doneBtn' and method 'onClick'");
        target.doneBtn = Utils.castView(view, R.id.doneBtn, "field 'doneBtn'", Button.class);
        doneBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick() takes no view, since the done button is the only caller through this
                // binding.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        CreateCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target makes a repeated unbind throw here, before it can reach
        // super.unbind a second time.
        this.target = null;

        target.background = null;
        target.doneBtn = null;

        doneBtnView.setOnClickListener(null);
        doneBtnView = null;

        // The parent is unbound last, after this class's own views are released, mirroring the
        // order in which the constructor bound them.
        super.unbind();
    }
}
