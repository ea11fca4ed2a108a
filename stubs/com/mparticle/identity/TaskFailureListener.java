// Stand-in for the analytics SDK's identity failure listener (not served by any registry).
package com.mparticle.identity;

/** Called when an identity call fails. */
public interface TaskFailureListener {
    void onFailure(IdentityHttpResponse result);
}
