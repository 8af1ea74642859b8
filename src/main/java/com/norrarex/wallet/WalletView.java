/*
 * Screen-side contract driven by the wallet presenter: term, voucher and badge-count display plus
 * a date callback. Loading and error handling come from LoadingView2 and ErrorView.
 */
package com.norrarex.wallet;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.Date;

public abstract interface WalletView
  extends LoadingView2, ErrorView
{
  public abstract void onDateChanged(Date date);
  
  public abstract void showOpenedEntries(int count);
  
  /**
   * The term can be null when no retailer privacy term was found.
   */
  public abstract void showTerm(Term term);
  
  public abstract void showVoucher(Voucher voucher);
  
  /**
   * totalCount is the number of new vouchers plus unopened competition entries.
   */
  public abstract void showVoucherCounts(int newVoucherCount, int totalCount);
  
  // Delegates to the default error handling of ErrorView.
  public static final class ErrorDelegate
  {
    public static void handleError(WalletView view, Throwable error)
    {
      ErrorView.ErrorViewDefaults.handleError(view, error);
    }
  }
}
