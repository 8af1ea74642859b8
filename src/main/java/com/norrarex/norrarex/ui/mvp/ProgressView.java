package com.norrarex.norrarex.ui.mvp;

/**
 * A screen with a progress indicator for a longer task.
 */
public interface ProgressView {
    void showProgress();

    void hideProgress();
}
