// Stand-in for the analytics SDK's entry class (not served by any registry): only the members
// the app calls. Identity calls succeed locally; Rokt() hands placements to the placement SDK.
package com.mparticle;

import com.mparticle.identity.IdentityApi;

/** Process-wide instance, created by {@link #start()}; null until then, as the app expects. */
public class MParticle {
    private static MParticle instance;

    private final IdentityApi identityApi = new IdentityApi();
    private final Rokt rokt = new Rokt();

    public enum IdentityType { Other, Email, CustomerId }

    public static void start() {
        instance = new MParticle();
    }

    public static MParticle getInstance() {
        return instance;
    }

    public IdentityApi Identity() {
        return identityApi;
    }

    public Rokt Rokt() {
        return rokt;
    }

    /** The placement kit is the only kit this stand-in has. */
    public boolean isKitActive(int kitId) {
        return Rokt.KIT_ID == kitId;
    }
}
