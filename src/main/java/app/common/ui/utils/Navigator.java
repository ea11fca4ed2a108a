package app.common.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts screens and reads the extras a screen was started with.
 */
public final class Navigator {

    private Navigator() {
    }

    /** Starts the given activity. */
    public static void open(Activity from, Class<? extends Activity> to) {
        from.startActivity(new Intent(from, to));
    }

    /** Starts the given activity with the bundle as its extras. */
    public static void openWithExtras(Activity from, Class<? extends Activity> to, Bundle extras) {
        Intent intent = new Intent(from, to);
        if (extras != null) {
            intent.putExtras(extras);
        }
        from.startActivity(intent);
    }

    /** The extras of the intent that started the activity; an empty bundle when there are none. */
    public static Bundle getExtras(Activity activity) {
        Intent intent = activity.getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        return extras != null ? extras : new Bundle();
    }
}
