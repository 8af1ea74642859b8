/*
 * Holds a single NoOpSingleton; the private constructor blocks outside creation.
 */
package com.norrarex.norrarex.utils.context;

public final class NoOpSingleton extends SingletonBase {
    public static final NoOpSingleton INSTANCE = new NoOpSingleton();

    private NoOpSingleton() {
        super(null);
    }
}
