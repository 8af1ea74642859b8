package com.norrarex.wallet;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.app.receivers.PushHandler;
import com.norrarex.norrarex.app.receivers.VoucherCallbacks;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.ui.views.PostTransactionDialog;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * The wallet tab. BottomNavigationFragment opens it with "voucher_transition", "shift_to_vouchers"
 * and, when a voucher is targeted, "move_to_voucher" in its arguments. Its pages come from
 * WalletPagerAdapter, whose order depends on cards mode.
 */
public final class WalletFragment extends BaseLifecycleFragment implements WalletView, HasAndroidInjector, VoucherCallbacks {

  @Inject
  DispatchingAndroidInjector<Object> injector;

  @Inject
  WalletPresenter presenter;

  @Inject
  AnalyticsTracker analytics;

  @Inject
  AnalyticsStrings analyticsStringValue;

  @Inject
  AppConfigService appConfigService;

  @Inject
  ExperimentService experimentService;

  @Inject
  PushHandler messageReceiver;

  @Inject
  WalletNavigator walletTabListener;

  private WalletPagerAdapter adapter;

  private boolean cardsMode;

  @Override
  public AndroidInjector<Object> androidInjector() {
    return injector;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    AndroidSupportInjection.inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_wallet, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    cardsMode = appConfigService.isPaymentCardsEnabled();
    ViewPager pager = view.findViewById(R.id.wallet_view_pager);
    adapter = new WalletPagerAdapter(getChildFragmentManager(), cardsMode);
    adapter.setTitles(pager);
    pager.setAdapter(adapter);
    ((TabLayout) view.findViewById(R.id.wallet_tabs)).setupWithViewPager(pager);

    Bundle arguments = getArguments();
    if (arguments != null) {
      if (arguments.containsKey("move_to_voucher")) {
        selectVoucher(arguments.getLong("move_to_voucher"));
      } else if (arguments.getBoolean("shift_to_vouchers", false)) {
        pager.setCurrentItem(vouchersPage());
      }
      // After a voucher push the newest voucher is brought forward.
      if (arguments.getBoolean("voucher_transition", false)) {
        presenter.showFirstVoucher();
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    messageReceiver.setVoucherCallbacks(this);
    presenter.observeVoucherSummary();
  }

  @Override
  public void onStop() {
    super.onStop();
    messageReceiver.setVoucherCallbacks(null);
    presenter.stop();
  }

  // Outside cards mode the vouchers are the second page, in cards mode the first.
  private int vouchersPage() {
    return cardsMode ? 0 : 1;
  }

  private void selectVoucher(long voucherId) {
    adapter.selectVoucher(voucherId);
    ((ViewPager) requireView().findViewById(R.id.wallet_view_pager)).setCurrentItem(vouchersPage());
  }

  @Override
  public void showVoucher(Voucher voucher) {
    selectVoucher(voucher.getId());
  }

  private void showVouchersBadge(int count) {
    TabLayout.Tab tab = ((TabLayout) requireView().findViewById(R.id.wallet_tabs)).getTabAt(vouchersPage());
    if (tab != null) {
      String title = getString(R.string.wallet_vouchers_fragment_title);
      tab.setText(count > 0 ? getString(R.string.wallet_vouchers_tab_count, title, count) : title);
    }
  }

  @Override
  public void showVoucherCounts(int newVoucherCount, int totalCount) {
    showVouchersBadge(totalCount);
  }

  @Override
  public void showOpenedEntries(int count) {
    showVouchersBadge(count);
  }

  /**
   * The post-transaction prompt: accepting opts in to marketing; either answer marks the flag seen
   * and stores when the prompt was shown.
   */
  @Override
  public void showTerm(Term term) {
    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
        .setTitle(R.string.wallet_ptc_opt_in_title)
        .setMessage(term != null ? getString(R.string.terms_retailer_privacy_notice, term.getRetailerName()) : getString(R.string.wallet_ptc_opt_in_message))
        .setPositiveButton(R.string.wallet_ptc_opt_in_accept, (dialog, which) -> {
          presenter.loadMarketingOptIn();
          presenter.checkOptInStatus();
          presenter.saveLastPromptTime();
        })
        .setNegativeButton(R.string.wallet_ptc_opt_in_decline, (dialog, which) -> {
          presenter.checkOptInStatus();
          presenter.saveLastPromptTime();
        });
    builder.show();
  }

  @Override
  public void onDateChanged(Date date) {
    Bundle arguments = new Bundle();
    arguments.putSerializable("post_transaction_extra", date);
    PostTransactionDialog dialog = new PostTransactionDialog();
    dialog.setArguments(arguments);
    dialog.show(getChildFragmentManager(), "post_voucher_redeemed_dialog_tag");
  }

  // Push callbacks: a transaction date goes to the presenter, which decides what the view shows.
  @Override
  public void onDate(Date expiryDate) {
    if (expiryDate != null) {
      presenter.onDateChanged(expiryDate);
    }
  }

  @Override
  public void onVouchers(List<Voucher> vouchers) {
  }

  @Override
  public void onVoucherRedeemed(Voucher redeemedVoucher) {
  }

  @Override
  public void showLoading() {
    getHelper().show();
  }

  @Override
  public void hideLoading() {
    getHelper().hide();
  }

  @Override
  public void showErrorMessage(String errorMessage) {
    View view = getView();
    if (view != null) {
      Snackbar.make(view, errorMessage, Snackbar.LENGTH_LONG).show();
    }
  }
}
