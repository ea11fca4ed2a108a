/*
 * Extends the shared card-design binding for ImportSelectCardDesignActivity, with the same shape
 * as the create-card binding. The parent constructor runs first with the same source, then this
 * class binds a background image and a done button whose clicks call onClick(). Unbind clears this
 * activity's fields and listener, then calls the parent's unbind.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.ImportCard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.BaseSelectCardDesignActivity_ViewBinding;

public class ImportSelectCardDesignActivity_ViewBinding extends BaseSelectCardDesignActivity_ViewBinding {
    private ImportSelectCardDesignActivity target;

    private View doneBtnView;

    public ImportSelectCardDesignActivity_ViewBinding(ImportSelectCardDesignActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImportSelectCardDesignActivity_ViewBinding(final ImportSelectCardDesignActivity target,
            View source) {
        // The parent constructor runs first, as Java requires, so anything it binds is in place
        // before the done button gets a listener.
        super(target, source);

        this.target = target;

        View view;
        // Background is required here too; binding fails if the layout lacks a view with id
        // background.
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.doneBtn, "field 'doneBtn' and method 'onClick'");
        target.doneBtn = Utils.castView(view, R.id.doneBtn, "field 'doneBtn'", Button.class);
        doneBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick() takes no arguments; only the done button calls it through this
                // binding.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ImportSelectCardDesignActivity target = this.target;
        // A second call throws here before reaching super.unbind, so the parent is never unbound
        // twice through this subclass.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.background = null;
        target.doneBtn = null;

        doneBtnView.setOnClickListener(null);
        doneBtnView = null;

        // Calling the parent last hands the remaining clean-up to it after this subclass's own
        // fields and listener are released.
        super.unbind();
    }
}
