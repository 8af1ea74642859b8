/*
 * Wires the QR-code redemption screen: the activity is returned as the VoucherView, and its
 * getLifecycleEvents() result as the Observable of LifecycleEvent. The nested QRCodeBindings
 * interface maps VoucherPresenter to VoucherPresenterImpl. Both providers take the activity from
 * the graph, so it must be bound for this module to resolve.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.voucher.VoucherPresenter;
import com.norrarex.norrarex.voucher.VoucherPresenterImpl;
import com.norrarex.norrarex.voucher.VoucherView;
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import io.reactivex.Observable;

@Module(includes = {QRCodeRedemptionModule.QRCodeBindings.class})
public final class QRCodeRedemptionModule {
      @Provides
      public final VoucherView provideQrView(QRCodeRedemptionActivity activity) {
          return activity;
      }

      @Provides
      public final Observable<LifecycleEvent> provideQrLifecycle(QRCodeRedemptionActivity activity) {
          return activity.getLifecycleEvents();
      }

    @dagger.Module
        public interface QRCodeBindings {
        @Binds
        VoucherPresenter bindQrView(VoucherPresenterImpl impl);
    }
}
