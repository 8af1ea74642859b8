/*
 * Single-method callback interface whose onAction takes no arguments and returns nothing.
 */
package com.norrarex.norrarex;

public interface ActionListener {
    void onAction();
}
