package com.norrarex.norrarex.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivity;

import dagger.a.c;
import dagger.a.g_2;
import h.b.l_2;

final public class QrLifecycleFactory implements c<l_2<LifecycleEvent>> {
  /**
   * Returns the QR activity's lifecycle stream through QRCodeRedemptionModule, passing it to g_2.e
   * first.
   */
  public static l_2<LifecycleEvent> provide(QRCodeRedemptionModule instance, QRCodeRedemptionActivity activity) {
    l_2<LifecycleEvent> lifecycleEventp = instance.provideQrLifecycle(activity);
    g_2.e(lifecycleEventp);
    return lifecycleEventp;
  }
}
