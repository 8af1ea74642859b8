/*
 * Destination carrying no data. The private constructor keeps INSTANCE as its only object.
 */
package com.norrarex.norrarex.navigation;

public final class EmptyDestination extends NavDestination {

    public static final EmptyDestination INSTANCE = new EmptyDestination();

    private EmptyDestination() {
        super(null);
    }
}
