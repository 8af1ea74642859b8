package com.norrarex.norrarex.presentation.mvp;

/**
 * A screen with a loading indicator, under the name the screens of this package use.
 */
public interface LoadingView extends com.norrarex.norrarex.mvp.LoadingView {
}
