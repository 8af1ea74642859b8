/*
 * Five argument-free navigation steps: next, back, done, skip and finish.
 */
package com.norrarex.norrarex.retailer.callbacks;

public interface NavigationCallbacks {

    void onNext();

    void onBack();

    void onDone();

    void onSkip();

    void onFinish();
}
