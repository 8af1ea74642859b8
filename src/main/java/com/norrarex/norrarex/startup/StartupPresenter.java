/*
 * Presenter contract for startup: it decides the first screen and offers a retry.
 */
package com.norrarex.norrarex.startup;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface StartupPresenter extends BasePresenter2<StartupView> {
   void onStart();

   void showRetry();
}
