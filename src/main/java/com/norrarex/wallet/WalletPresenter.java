/*
 * Actions the wallet screen asks of its presenter, typed to WalletView through BasePresenter2:
 * opt-in checks, date changes, voucher badges, first voucher and prompt time.
 */
package com.norrarex.wallet;

import com.norrarex.norrarex.mvp.BasePresenter2;

import java.util.Date;

public abstract interface WalletPresenter
  extends BasePresenter2<WalletView>
{
  public abstract void checkOptInStatus();
  
  public abstract void loadMarketingOptIn();
  
  public abstract void observeVoucherSummary();
  
  public abstract void onDateChanged(Date date);
  
  public abstract void saveLastPromptTime();
  
  public abstract void showFirstVoucher();
}
