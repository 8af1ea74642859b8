/*
 * Presenter-style contract, typed on Object, that adds one no-argument onResult callback.
 */
package com.norrarex.norrarex.callbacks;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface ResultView extends BasePresenter2<Object> {

    void onResult();
}
