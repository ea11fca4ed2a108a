package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the old support library's AppCompatEditText, which MaterialEditText 2.1.4 extends.
 * The support appcompat AAR is served, but its resources clash with androidx appcompat's in aapt,
 * so this class only passes its constructors on to androidx's AppCompatEditText.
 */
public class AppCompatEditText extends androidx.appcompat.widget.AppCompatEditText {

    public AppCompatEditText(Context context) {
        super(context);
    }

    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
