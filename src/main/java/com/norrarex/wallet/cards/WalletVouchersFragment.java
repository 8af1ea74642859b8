/*
 * Android screen that shows the user's vouchers either as a list or as an empty state. It is the
 * VouchersView for an injected VouchersPresenter and the VoucherListener for its rows. Dagger
 * fills the presenter and injector in onCreate, and onViewCreated builds the adapter and attaches
 * it to the RecyclerView. onStart asks the presenter to load and onStop forwards the stop to it,
 * so every return to the foreground reloads. Row taps and refresh requests go back to the
 * presenter, and views are looked up through a per-view cache that onDestroyView empties.
 */
package com.norrarex.wallet.cards;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermsLink;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.wallet.R;
import com.norrarex.norrarex.components.EmptyState;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class WalletVouchersFragment extends BaseLifecycleFragment implements VouchersView, HasAndroidInjector, VoucherListener {
  private VoucherAdapter adapter;
  
  @Inject
  public DispatchingAndroidInjector<Object> androidInjector;
  
  @Inject
  public VouchersPresenter presenter;
  
  /**
   * Maps view ids, boxed to Integer, to the views found for them; it is created lazily and cleared
   * rather than dropped when the view is destroyed.
   */
  private HashMap viewCache;
  
  @Override
  public AndroidInjector<Object> androidInjector() {
    return this.androidInjector;
  }
  
  @Override
  public void clearViewCache() {
    HashMap hashMap = this.viewCache;
    if (hashMap != null)
      hashMap.clear(); 
  }
  
  // Looks views up once and keeps them until the view is destroyed.
  public View findViewCached(int id) {
    // If the fragment has no view yet, the method returns null without caching anything, so a call
    // after onCreateView looks the id up again.
    if (this.viewCache == null)
      this.viewCache = new HashMap<>(); 
    View view = (View)this.viewCache.get(id);
    if (view == null) {
      View root = getView();
      if (root == null)
        return null; 
      view = root.findViewById(id);
      // A null result from findViewById is stored as well, but get then returns null again, so a
      // missing id is searched for on every call.
      this.viewCache.put(id, view);
    } 
    return view;
  }
  
  public final VouchersPresenter getPresenter() {
    return this.presenter;
  }
  
  @Override
  public void hideEmptyState() {
    // The empty-state container is cast to EmptyState, so the layout must declare it with that
    // type.
    EmptyState emptyState = (EmptyState)findViewCached(R.id.wallet_vouchers_loyalty_container_empty_state_container);
    ViewExtensionsKt.gone((View)emptyState);
  }
  
  @Override
  public void hideLoading() {
    getHelper().hideLoading();
  }
  
  @Override
  public void hideVouchers() {
    RecyclerView recyclerView = (RecyclerView)findViewCached(R.id.wallet_vouchers_loyalty_container_rv);
    ViewExtensionsKt.gone((View)recyclerView);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so presenter and androidInjector are set before any
    // later lifecycle callback reads them.
    AndroidSupportInjection.inject(this);
    super.onCreate(savedInstanceState);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_wallet_vouchers_loyalty_container, container, false);
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing after the view is destroyed keeps views from the old hierarchy from being returned
    // when the view is created again.
    clearViewCache();
  }
  
  @Override
  public void onRefresh() {
    VouchersPresenter vouchersPresenter = this.presenter;
    vouchersPresenter.refresh();
  }
  
  @Override
  public void onStart() {
    super.onStart();
    VouchersPresenter vouchersPresenter = this.presenter;
    // Runs on every start, so the vouchers reload each time the fragment becomes visible again.
    vouchersPresenter.loadVouchers();
  }
  
  @Override
  public void onStop() {
    super.onStop();
    VouchersPresenter vouchersPresenter = this.presenter;
    // Pairs with the loadVouchers call made in onStart.
    vouchersPresenter.onStop();
  }
  
  @Override
  public void onVoucherSelected(Voucher voucher) {
    VouchersPresenter vouchersPresenter = this.presenter;
    vouchersPresenter.selectVoucher(voucher);
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A fresh adapter is built each time the view is created and is attached to that view's
    // RecyclerView, which attachTo sets up as a vertical list.
    this.adapter = new VoucherAdapter(this);
    VoucherAdapter voucherAdapter = this.adapter;
    RecyclerView recyclerView = (RecyclerView)findViewCached(R.id.wallet_vouchers_loyalty_container_rv);
    voucherAdapter.attachTo(recyclerView);
  }
  
  @Override
  public void showLoading() {
    getHelper().showLoading();
  }
  
  @Override
  public void showNoVouchersState() {
    EmptyState emptyState = (EmptyState)findViewCached(R.id.wallet_vouchers_loyalty_container_empty_state_container);
    ViewExtensionsKt.show((View)emptyState);
    // Plain no-vouchers state: null is passed for the action and link labels that
    // showOptInEmptyState sets.
    emptyState.setImage(R.drawable.ic_emptystate_generic);
    emptyState.setTitle(getString(R.string.wallet_vouchers_loyalty_no_vouchers_title));
    emptyState.setMessage(getString(R.string.wallet_vouchers_loyalty_no_vouchers_subtitle));
    emptyState.setActionButtonLabel((String)null);
    emptyState.setLinkButtonLabel((String)null);
  }
  
  @Override
  public void showOptInEmptyState(final Term term) {
    EmptyState emptyState = (EmptyState)findViewCached(R.id.wallet_vouchers_loyalty_container_empty_state_container);
    ViewExtensionsKt.show((View)emptyState);
    // In the opt-in variant the action button asks the presenter to opt in to marketing, and the
    // link opens the privacy notice URL from resources. The lambdas return Unit.INSTANCE because
    // the listeners are Kotlin function types.
    emptyState.setImage(R.drawable.ic_notification);
    emptyState.setTitle(getString(R.string.wallet_vouchers_loyalty_no_vouchers_title));
    emptyState.setMessage(getString(R.string.wallet_vouchers_loyalty_no_vouchers_opt_in_subtitle));
    emptyState.setActionButtonLabel(getString(R.string.wallet_vouchers_loyalty_no_vouchers_opt_in_button));
    emptyState.setActionButtonClickListener(() -> {
      getPresenter().optInMarketing();
      return Unit.INSTANCE;
    });
    emptyState.setLinkButtonLabel(getString(R.string.wallet_vouchers_loyalty_no_vouchers_opt_in_policy));
    emptyState.setLinkButtonClickListener(() -> {
      Context context = requireContext();
      String url = getString(R.string.privacy_notice_url);
      ContextExtensionsKt.openUrl(context, url);
      return Unit.INSTANCE;
    });
    // With a term, a second link labelled with the retailer name opens the first of the term's
    // highlighted links and does nothing if that list is empty. Without a term, the second label
    // is set to null.
    if (term != null) {
      emptyState.setSecondaryLinkButtonLabel(getString(R.string.terms_retailer_privacy_notice, new Object[] { term.getRetailerName() }));
      emptyState.setSecondaryLinkButtonClickListener(() -> {
        TermsLink link = CollectionsKt.firstOrNull(term.getHighlighted());
        if (link != null) {
          Context context = requireContext();
          ContextExtensionsKt.openUrl(context, link.getUrl());
        } 
        return Unit.INSTANCE;
      });
    } else {
      emptyState.setSecondaryLinkButtonLabel((String)null);
    } 
  }
  
  @Override
  public void showVouchers(List<Voucher> vouchers) {
    RecyclerView recyclerView = (RecyclerView)findViewCached(R.id.wallet_vouchers_loyalty_container_rv);
    // Makes the list visible and hands the vouchers to the adapter, which rebinds all rows; this
    // method does not hide the empty state.
    ViewExtensionsKt.show((View)recyclerView);
    VoucherAdapter voucherAdapter = this.adapter;
    voucherAdapter.setVouchers(vouchers);
  }
}
