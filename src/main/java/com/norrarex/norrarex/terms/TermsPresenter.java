/*
 * Presenter contract for the terms screen: it loads the terms and closes the screen.
 */
package com.norrarex.norrarex.terms;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface TermsPresenter extends BasePresenter2<TermsView> {
    void close();

    void loadTerms();
}
