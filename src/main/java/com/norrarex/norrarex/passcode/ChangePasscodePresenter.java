/*
 * Operations a change-passcode screen calls on its presenter: request-code results, action setup,
 * back presses and passcode submission.
 */
package com.norrarex.norrarex.passcode;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface ChangePasscodePresenter extends BasePresenter2<ChangePasscodeView> {

    void handleResult(int paramInt);

    void setAction(String paramString, int paramInt);

    void onBackPressed();

    void submitPasscode(String paramString);
}
