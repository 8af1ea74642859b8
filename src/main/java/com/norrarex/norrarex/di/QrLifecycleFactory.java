/*
 * Gives static, null-checked access to the QR activity's lifecycle stream as built by
 * QRCodeRedemptionModule.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

public abstract class QrLifecycleFactory implements Factory<Observable<LifecycleEvent>> {
  /**
   * Returns the QR activity's lifecycle stream through QRCodeRedemptionModule, passing it to Preconditions.e
   * first.
   */
  public static Observable<LifecycleEvent> provide(QRCodeRedemptionModule instance, QRCodeRedemptionActivity activity) {
    Observable<LifecycleEvent> lifecycleEventp = instance.provideQrLifecycle(activity);
    // Throws NullPointerException if no stream came back, so callers can subscribe to the result
    // without their own null check.
    Preconditions.checkNotNull(lifecycleEventp);
    return lifecycleEventp;
  }
}
