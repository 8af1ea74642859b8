// Stand-in for Google Pay's PaymentsClient: Google Pay is never ready and every payment is refused.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forException(new Exception("Google Pay is not available"));
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new Exception("Google Pay is not available"));
    }
}
