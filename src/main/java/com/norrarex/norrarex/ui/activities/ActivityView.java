/*
 * Declares view callbacks for closing, showing an empty state and showing loading.
 */
package com.norrarex.norrarex.ui.activities;

public interface ActivityView {
    void close();

    void showEmptyState();

    void showLoading();
}
