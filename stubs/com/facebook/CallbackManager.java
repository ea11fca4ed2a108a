package com.facebook;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK's callback manager. The stand-in login answers its callback at
 * once, so no activity result is ever pending for it.
 */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /** Creates callback managers. */
    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
