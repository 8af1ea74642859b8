// Stand-in for the pay-by-bank merchant library's payment-status popup callback (shrunk c.a; a/b/c/d in name order).
package com.jalveza.library.merchant.callback;

public interface PaymentStatusCallback {

    void onExpired();

    void onRetry();

    void onSilentDismiss();

    void onUndetermined();
}
