// Stand-in for the analytics SDK's identity result (not served by any registry).
package com.mparticle.identity;

/** The request a successful identity call was made with. */
public class IdentityApiResult {
    private final IdentityApiRequest request;

    public IdentityApiResult(IdentityApiRequest request) {
        this.request = request;
    }

    public IdentityApiRequest getRequest() {
        return request;
    }
}
