/*
 * Shows one preference's title and its enabled state along with its id.
 */
package com.norrarex.norrarex.preferences;

public interface PreferenceItemView {
    void setTitle(String title);

    void setPreferenceEnabled(boolean enabled, int id);
}
