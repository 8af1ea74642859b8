package com.norrarex.norrarex.base.mvp;

/**
 * A screen that a presenter drives.
 */
public interface MvpView {
}
