// Stand-in for the Taplytics SDK's variable listener.
package com.taplytics.sdk;

public interface TaplyticsVarListener {
    void variableUpdated(Object value);
}
