package com.norrarex.norrarex.di;

import com.norrarex.norrarex.passcode.PasscodeSetupView;
import com.norrarex.norrarex.ui.activities.ManagePasscodeActivity;

public abstract class ManagePasscodeViewFactory implements dagger.internal.Factory<PasscodeSetupView> {
    /**
     * Returns the PasscodeSetupView the module gives for this activity, after passing it to
     * dagger.internal.Preconditions.e.
     */
    public static PasscodeSetupView create(ManagePasscodeModule module, ManagePasscodeActivity activity) {
        PasscodeSetupView view = module.provideManagePasscodeView(activity);
        dagger.internal.Preconditions.checkNotNull(view);
        return view;
    }
}
