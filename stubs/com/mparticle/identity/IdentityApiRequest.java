// Stand-in for the analytics SDK's identity request (not served by any registry).
package com.mparticle.identity;

import com.mparticle.MParticle;

import java.util.HashMap;
import java.util.Map;

/** The identities a login is made with. */
public class IdentityApiRequest {
    private final Map<MParticle.IdentityType, String> identities;

    private IdentityApiRequest(Map<MParticle.IdentityType, String> identities) {
        this.identities = identities;
    }

    public static Builder withEmptyUser() {
        return new Builder();
    }

    public Map<MParticle.IdentityType, String> getUserIdentities() {
        return identities;
    }

    /** Collects identities by type; a later value for a type replaces the earlier one. */
    public static class Builder {
        private final Map<MParticle.IdentityType, String> identities = new HashMap<>();

        public Builder userIdentity(MParticle.IdentityType type, String value) {
            identities.put(type, value);
            return this;
        }

        public IdentityApiRequest build() {
            return new IdentityApiRequest(identities);
        }
    }
}
