// Stand-in for the analytics SDK's identity success listener (not served by any registry).
package com.mparticle.identity;

/** Called when an identity call succeeds. */
public interface TaskSuccessListener {
    void onSuccess(IdentityApiResult result);
}
