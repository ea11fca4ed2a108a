// Stand-in for the analytics SDK's identity task (not served by any registry).
package com.mparticle.identity;

/** A finished task: listeners added later are called at once with its outcome. */
public class MParticleTask<T> {
    private final T result;
    private final IdentityHttpResponse failure;

    private MParticleTask(T result, IdentityHttpResponse failure) {
        this.result = result;
        this.failure = failure;
    }

    static <T> MParticleTask<T> succeeded(T result) {
        return new MParticleTask<>(result, null);
    }

    public MParticleTask<T> addFailureListener(TaskFailureListener listener) {
        if (failure != null) listener.onFailure(failure);
        return this;
    }

    @SuppressWarnings("unchecked")
    public MParticleTask<T> addSuccessListener(TaskSuccessListener listener) {
        if (failure == null) listener.onSuccess((IdentityApiResult) result);
        return this;
    }
}
