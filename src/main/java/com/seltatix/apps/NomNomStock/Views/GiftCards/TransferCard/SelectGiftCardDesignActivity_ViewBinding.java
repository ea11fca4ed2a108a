/*
 * Adds a done button to the shared card-design binding; the button is stored in the activity and
 * wired to onClick. Construction runs the parent binding first and then binds the button. unbind
 * clears this class's part and ends by calling the parent's unbind, so the two layers are released
 * in reverse order.
 */
package com.seltatix.apps.NomNomStock.Views.GiftCards.TransferCard;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Views.GiftCards.AddCard.BaseSelectCardDesignActivity_ViewBinding;

public class SelectGiftCardDesignActivity_ViewBinding extends BaseSelectCardDesignActivity_ViewBinding {
    /**
     * This reference is separate from the parent's own, so this layer can detect a repeated unbind
     * before it reaches the parent.
     */
    private SelectGiftCardDesignActivity target;

    private View doneBtn;

    public SelectGiftCardDesignActivity_ViewBinding(SelectGiftCardDesignActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectGiftCardDesignActivity_ViewBinding(final SelectGiftCardDesignActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.doneBtn, "field 'doneBtn' and method 'onClick'");
        target.doneBtn = Utils.castView(view, R.id.doneBtn, "field 'doneBtn'", Button.class);
        doneBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SelectGiftCardDesignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.doneBtn = null;

        doneBtn.setOnClickListener(null);
        doneBtn = null;

        super.unbind();
    }
}
