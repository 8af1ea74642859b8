/*
 * Reactive source of wallet data: the current user plus voucher lists, with separate streams for
 * all, unused and expired vouchers, each as an RxJava Observable.
 */
package com.norrarex.wallet;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.List;

public abstract interface WalletDataSource
{
  public abstract io.reactivex.Observable<User> getUser();
  
  public abstract io.reactivex.Observable<List<Voucher>> getExpiredVouchers();
  
  public abstract io.reactivex.Observable<List<Voucher>> getUnusedVouchers();
  
  public abstract io.reactivex.Observable<List<Voucher>> getVouchers();
}
