/*
 * Presenter contract bound to TermsView, for loading retailer terms, reacting to toggles and
 * acceptTerm, and logging the screen.
 */
package com.norrarex.norrarex.privacy;

import com.norrarex.norrarex.base.mvp.MvpPresenter;

public interface TermsPresenter extends MvpPresenter<TermsView> {

    void acceptTerm(int termId);

    void loadRetailerTerms();

    void onTermToggled(int termId, boolean isChecked);

    void trackScreen();
}
