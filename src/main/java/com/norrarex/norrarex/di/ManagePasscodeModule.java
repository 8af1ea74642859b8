/*
 * Provides the passcode-management presenter. The activity is exposed both as the lifecycle source
 * and as the PasscodeSetupView. providePasscodePresenter combines those with a PassCodeInteractor
 * into a new PasscodeCheckPresenterImpl.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.passcode2.PassCodeInteractor;
import com.norrarex.norrarex.fragments.LifecycleEventSource;
import com.norrarex.norrarex.passcode.PasscodeCheckPresenter;
import com.norrarex.norrarex.passcode.PasscodeCheckPresenterImpl;
import com.norrarex.norrarex.passcode.PasscodeSetupView;
import com.norrarex.norrarex.ui.activities.ManagePasscodeActivity;

import dagger.Module;
import dagger.Provides;

@Module
final public class ManagePasscodeModule {

    @Provides
    public final LifecycleEventSource provideLifecycleProvider(ManagePasscodeActivity activity) {
        return activity;
    }

    @Provides
    public final PasscodeSetupView provideManagePasscodeView(ManagePasscodeActivity activity) {
        return activity;
    }

    @Provides
    public final PasscodeCheckPresenter providePasscodePresenter(LifecycleEventSource lifecycleProvider, PasscodeSetupView view, PassCodeInteractor passcodeInteractor) {
        // The presenter receives the Observable taken from the source when it is constructed, not
        // the source itself.
        return new PasscodeCheckPresenterImpl(lifecycleProvider.getLifecycleEvents(), view, passcodeInteractor);
    }
}
