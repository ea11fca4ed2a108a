// Stand-in for the analytics SDK's embedded placement view (not served by any registry): a
// plain container holding the placement SDK's placeholder, which the SDK composes its layout into.
package com.mparticle.rokt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.raltetia.roktsdk.Widget;

/** Holds an embedded placement. */
public class RoktEmbeddedView extends FrameLayout {
    private Widget placeholder;

    public RoktEmbeddedView(Context context) {
        super(context);
    }

    public RoktEmbeddedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The placement SDK's placeholder, added on first use. */
    public Widget getPlaceholder() {
        if (placeholder == null) {
            placeholder = new Widget(getContext());
            addView(placeholder);
        }
        return placeholder;
    }
}
