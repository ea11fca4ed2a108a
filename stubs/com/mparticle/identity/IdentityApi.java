// Stand-in for the analytics SDK's identity API (not served by any registry): login succeeds
// locally, since no identity service is reached.
package com.mparticle.identity;

/** Identity calls as the app makes them. */
public class IdentityApi {
    public static final int UNKNOWN_ERROR = -1;

    public MParticleTask<IdentityApiResult> login(IdentityApiRequest request) {
        return MParticleTask.succeeded(new IdentityApiResult(request));
    }
}
