// Stand-in for the Taplytics SDK's remote variable; no registry here serves it.
package com.taplytics.sdk;

/**
 * A named variable with a default. Its value is the one set through Taplytics.setVariable, else
 * the default; a listener is told the value at once, as the SDK does once variables are loaded.
 */
public final class TaplyticsVar<T> {
    private final String name;
    private final T defaultValue;

    public TaplyticsVar(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public TaplyticsVar(String name, T defaultValue, TaplyticsVarListener listener) {
        this(name, defaultValue);
        if (listener != null) {
            listener.variableUpdated(get());
        }
    }

    @SuppressWarnings("unchecked")
    public T get() {
        Object value = Taplytics.VARIABLES.get(this.name);
        return value != null ? (T) value : this.defaultValue;
    }
}
