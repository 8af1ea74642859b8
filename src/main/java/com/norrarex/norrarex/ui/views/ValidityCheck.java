/*
 * Single-method contract for anything that reports whether its current state is valid.
 */
package com.norrarex.norrarex.ui.views;

public interface ValidityCheck {
    boolean isValid();
}
