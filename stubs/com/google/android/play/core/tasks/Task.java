// Stand-in for Play Core's Task: an already successful task; success listeners run at once with
// its result, failure listeners never run.
package com.google.android.play.core.tasks;

public class Task<T> {
    private final T result;

    public Task(T result) { this.result = result; }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> l) {
        // Runs inline on the caller's thread, unlike Play Core, which posts listeners to the main
        // thread.
        l.onSuccess(result);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener l) { return this; }
}
