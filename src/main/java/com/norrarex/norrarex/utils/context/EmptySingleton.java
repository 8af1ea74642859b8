/*
 * One shared SingletonBase instance, created when the class is loaded.
 */
package com.norrarex.norrarex.utils.context;

public final class EmptySingleton extends SingletonBase {

    public static final EmptySingleton INSTANCE = new EmptySingleton();

    private EmptySingleton() {
        super(null);
    }
}
