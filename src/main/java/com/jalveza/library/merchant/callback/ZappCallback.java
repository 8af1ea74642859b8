/*
 * Four no-argument hooks that an implementer receives for completion, acceptance, decline or
 * cancellation.
 */
package com.jalveza.library.merchant.callback;

public interface ZappCallback {

    void onComplete();

    void onAccept();

    void onDecline();

    void onCancel();
}
