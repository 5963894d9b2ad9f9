/*
 * Static null-check helper: returns the reference unchanged, or throws NullPointerException naming
 * the argument.
 */
package com.squareup.leakcanary.watcher;

public final class Preconditions {

    public static <T> T checkNotNull(T reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return reference;
    }

    private Preconditions() {
        throw new AssertionError();
    }
}
