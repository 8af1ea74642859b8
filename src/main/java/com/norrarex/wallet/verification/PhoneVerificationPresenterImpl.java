/*
 * Presenter for the verification screen: a tap on the button only opens the tutorial through the
 * main navigator it was given.
 */
package com.norrarex.wallet.verification;

import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;

import io.reactivex.Observable;

public final class PhoneVerificationPresenterImpl extends BasePresenter implements PhoneVerificationPresenter {
    private final PhoneVerificationView viewRef;
    private final Navigator mainNavigator;
    public PhoneVerificationPresenterImpl(PhoneVerificationView view, Observable<LifecycleEvent> lifecycle, Navigator mainNavigator) {
        super();
        this.viewRef = view;
        this.mainNavigator = mainNavigator;
    }
    @Override
    public void onVerificationClicked() {
        // Navigates straight away, with no check or request first.
        mainNavigator.openTutorial();
    }
}
