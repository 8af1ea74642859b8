/*
 * Declares a single reload callback for views that can refresh their content.
 */
package com.norrarex.norrarex.ui.activities;

public interface ReloadableView {
    void reload();
}
