// Stand-in for the analytics SDK's unload reasons (not served by any registry).
package com.mparticle;

/** Why a placement went away. */
public enum UnloadReasons {
    NO_OFFERS, FINISHED, TIMEOUT, NETWORK_ERROR, NO_WIDGET, INIT_FAILED, UNKNOWN_PLACEHOLDER, UNKNOWN
}
