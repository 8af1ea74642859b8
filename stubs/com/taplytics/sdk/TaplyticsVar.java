// Stand-in for the Taplytics SDK's experiment variable: it holds its default value.
package com.taplytics.sdk;

public class TaplyticsVar<T> {

    private final String name;
    private final T value;

    public TaplyticsVar(String name, T defaultValue) {
        this(name, defaultValue, null);
    }

    public TaplyticsVar(String name, T defaultValue, TaplyticsVarListener listener) {
        this.name = name;
        this.value = defaultValue;
        if (listener != null) {
            listener.variableUpdated(defaultValue);
        }
    }

    public T get() {
        return value;
    }
}
