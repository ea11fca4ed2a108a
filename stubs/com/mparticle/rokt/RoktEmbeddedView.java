// Stand-in for the analytics SDK's embedded placement view (not served by any registry): a
// plain container that the placement SDK composes its layout into.
package com.mparticle.rokt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds an embedded placement. */
public class RoktEmbeddedView extends FrameLayout {
    public RoktEmbeddedView(Context context) {
        super(context);
    }

    public RoktEmbeddedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
