package com.norrarex.wallet;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.List;

/**
 * Read-only source of the user and three voucher lists; no method takes an argument or filter.
 */
public abstract interface WalletDataSource
{
  public abstract h.b.l_2<User> getUser();
  
  public abstract h.b.l_2<List<Voucher>> getExpiredVouchers();
  
  public abstract h.b.l_2<List<Voucher>> getUnusedVouchers();
  
  public abstract h.b.l_2<List<Voucher>> getVouchers();
}
