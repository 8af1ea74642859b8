/*
 * Presenter contract that receives a failure and routes it to an ErrorView.
 */
package com.norrarex.ordering.error;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface ErrorHandler extends BasePresenter2<ErrorView> {
    void onError(Throwable error);
}
