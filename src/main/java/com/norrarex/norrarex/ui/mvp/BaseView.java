package com.norrarex.norrarex.ui.mvp;

/**
 * A screen that a presenter drives.
 */
public interface BaseView {
}
