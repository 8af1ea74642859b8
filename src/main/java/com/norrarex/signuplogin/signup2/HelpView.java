package com.norrarex.signuplogin.signup2;

import com.norrarex.norrarex.ui.mvp.MvpPresenter;

/**
 * Presenter contract for the help screen, driven through HelpRouter.
 */
public interface HelpView extends MvpPresenter<HelpRouter> {
    void onHelpOptionSelected(int index);

    void onBackPressed();
}
