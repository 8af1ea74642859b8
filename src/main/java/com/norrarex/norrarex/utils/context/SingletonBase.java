package com.norrarex.norrarex.utils.context;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * SingletonBase is a sealed class whose only subtypes are the EmptySingleton and NoOpSingleton objects.
 * @see EmptySingleton
 * @see NoOpSingleton
 */
public abstract class SingletonBase {
    /**
     * Together with the marker constructor, this keeps the subtypes to the two singletons.
     */
    private SingletonBase() {

    }

    /**
     * The marker is a signature tag only, and subclasses pass null.
     */
    public SingletonBase(DefaultConstructorMarker marker) {
        this();
    }
}
