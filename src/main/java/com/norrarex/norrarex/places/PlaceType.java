/*
 * Kinds of place rows, each carrying a fixed int code equal to its declaration position.
 */
package com.norrarex.norrarex.places;

public enum PlaceType {
    UNIVERSITY(0),
    WORKPLACE(1),
    STORE(2);
    
    private final int value;

    PlaceType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
