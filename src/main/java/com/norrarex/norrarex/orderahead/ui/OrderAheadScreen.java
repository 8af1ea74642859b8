/*
 * Screen driven by OrderAheadPresenter; adds showLink for the fetched URL to the LoadingView2 and
 * ErrorView contracts.
 */
package com.norrarex.norrarex.orderahead.ui;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface OrderAheadScreen extends LoadingView2, ErrorView {

    void showLink(String url);
}
