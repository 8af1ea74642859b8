/*
 * Presenter contract for the help screen: option selection and back presses.
 */
package com.norrarex.signuplogin.signup2;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface HelpView extends BasePresenter2<HelpRouter> {
    void onHelpOptionSelected(int index);

    void onBackPressed();
}
