// Stand-in for the Taplytics SDK's variable listener; no registry here serves it.
package com.taplytics.sdk;

public interface TaplyticsVarListener {
    void variableUpdated(Object value);
}
