// Stand-in for the analytics SDK's identity error response (not served by any registry).
package com.mparticle.identity;

/** The HTTP status of a failed identity call. */
public class IdentityHttpResponse {
    private final int httpCode;

    public IdentityHttpResponse(int httpCode) {
        this.httpCode = httpCode;
    }

    public int getHttpCode() {
        return httpCode;
    }

    @Override
    public String toString() {
        return "IdentityHttpResponse(" + httpCode + ")";
    }
}
