/*
 * Reports two independent flags: whether location is enabled and whether it is permitted.
 */
package com.norrarex.norrarex.location;

public interface LocationCapabilities {

    boolean isEnabled();

    boolean isPermitted();
}
