/*
 * Supplies the wallet's data streams. The user and unused vouchers come directly from the shared
 * AppDataCache singleton. getVouchers and getExpiredVouchers issue the same wallet-scoped
 * VoucherService request with the configured voucher scope; they differ only in whether the result
 * is then replaced by the cache's voucher stream.
 */
package com.norrarex.wallet;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.d.d.api.VoucherService;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.location.AppConfigService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public final class WalletVouchersRepository
  implements WalletDataSource
{
  private final AppConfigService appConfigService;
  private final VoucherService vouchersRequester;
  
  public WalletVouchersRepository(AppConfigService appConfigService, VoucherService vouchersRequester)
  {
    this.appConfigService = appConfigService;
    this.vouchersRequester = vouchersRequester;
  }
  
  @Override
  public Observable<User> getUser()
  {
    return AppDataCache.INSTANCE.getUserSubject();
  }
  
  @Override
  public Observable<List<Voucher>> getUnusedVouchers()
  {
    return AppDataCache.INSTANCE.getVouchers();
  }
  
  @Override
  public Observable<List<Voucher>> getVouchers()
  {
    // mask 14: the second to fourth arguments take their default values
    return VoucherService.VoucherDefaults.getVouchers$default(this.vouchersRequester, "wallet", false, null, false, this.appConfigService.getVoucherScope(), 14, null).flatMap(new Function<List<Voucher>, ObservableSource<? extends List<Voucher>>>()
    {
      @Override
      public ObservableSource<? extends List<Voucher>> apply(List<Voucher> it)
      {
        // The fetched list is discarded. Each fetch emission switches to AppDataCache's voucher
        // stream, and every emission of that stream reaches subscribers.
        return AppDataCache.INSTANCE.getVouchers();
      }
    });
  }
  
  @Override
  public Observable<List<Voucher>> getExpiredVouchers()
  {
    // Emits the service's list directly, without the cache step that getVouchers adds.
    return VoucherService.VoucherDefaults.getVouchers$default(this.vouchersRequester, "wallet", false, null, false, this.appConfigService.getVoucherScope(), 14, null);
  }
}
