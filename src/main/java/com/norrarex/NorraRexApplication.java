/*
 * Builds the injection component and injects this application, so injected fields are set before
 * the superclass's onCreate runs.
 */
package com.norrarex;

import com.norrarex.di.AppComponentImpl;
import com.norrarex.norrarex.WalletApplication;

public final class NorraRexApplication extends WalletApplication {

    @Override
    public void onCreate() {
        AppComponentImpl.newBuilder()
                .application(this)
                .build()
                .inject(this);

        super.onCreate();
    }
}
