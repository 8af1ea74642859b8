/*
 * Data-free destination whose private constructor leaves INSTANCE as its only object.
 */
package com.norrarex.norrarex.navigation;

public final class RootDestination extends NavDestination {

    public static final RootDestination INSTANCE = new RootDestination();

    private RootDestination() {
        super(null);
    }

}
