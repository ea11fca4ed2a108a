/*
 * Connects a FeedbackActivity's rating bar, send button, background image and message field to
 * their layout views, and sends send-button clicks to sendFeedback. Lookup starts at the window's
 * decor view unless a source view is given. The send button's view is held separately so its
 * listener can be removed at unbind, which clears the four activity fields and may be called only
 * once.
 */
package com.seltatix.apps.NomNomStock.Views.Feedback;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.NomNomStock.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View sendFeedbackView;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // The field is named seekbar but holds the RatingBar with id feedbackSeekBar; a view of
        // another class under that id makes the typed lookup fail.
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.feedbackSeekBar, "field 'seekbar'", RatingBar.class);
        // One lookup serves both the sendFeedback field and the click handler, so the field and
        // the listener always refer to the same button.
        view = Utils.findRequiredView(source, R.id.sendFeedback, "field 'sendFeedback' and method 'sendFeedback'");
        target.sendFeedback = Utils.castView(view, R.id.sendFeedback, "field 'sendFeedback'", Button.class);
        sendFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // sendFeedback takes no arguments, so the clicked view is not passed on.
                target.sendFeedback();
            }
        });
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        target.feedbackMessage = Utils.findRequiredViewAsType(source, R.id.feedbackMessage, "field 'feedbackMessage'", MaterialEditText.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seekbar = null;
        target.sendFeedback = null;
        target.background = null;
        target.feedbackMessage = null;

        // Clearing the listener releases the activity reference captured by the anonymous
        // listener.
        sendFeedbackView.setOnClickListener(null);
        sendFeedbackView = null;
    }
}
