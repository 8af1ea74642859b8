/*
 * Screen contract for terms acceptance, combining the loading and error contracts with closing,
 * acceptance and offline info callbacks.
 */
package com.norrarex.norrarex.terms;

import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface TermsView extends LoadingView, LoadingView2, ErrorView {
    void close();

    /**
     * Called both when the terms are not pending and after the pending terms have been fetched
     * successfully.
     */
    void onTermsAccepted();

    /**
     * Shown when there is no connection.
     */
    void showTermsInfo();
}
