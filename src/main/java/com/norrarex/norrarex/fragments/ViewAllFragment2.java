/*
 * Full-screen list of in-app purchases. Callers build it through FACTORY with a list of offers and
 * a ticket flag, which travel in the fragment arguments. onCreate injects dependencies and hands
 * those arguments to the presenter, and onViewCreated asks the presenter to send them back.
 * displayPurchases then sets up the recycler view and fills the adapter. Adapter events leave
 * through the PublishSubject that getViewEventSubject returns, and screen tracking runs on every
 * resume.
 */
package com.norrarex.norrarex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.purchases.InAppPurchaseListView;
import com.norrarex.norrarex.purchases.InAppPurchaseView;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailer.events.RetailerEvent;
import com.norrarex.norrarex.account.model.InAppPurchaseAdapter;
import com.norrarex.norrarex.utils.CampaignRecyclerView;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class ViewAllFragment2 extends BaseLifecycleFragment implements InAppPurchaseListView, EventsInterface {

  /**
   * Single shared factory; its constructor is private, so this instance is the only way to reach
   * newInstance.
   */
  public static final ViewAllFragment2.Factory FACTORY = new ViewAllFragment2.Factory();
  private HashMap findViewCache;
  /**
   * Created once per fragment instance, so getViewEventSubject returns the same subject for the
   * fragment's whole life, across view recreation.
   */
  private final PublishSubject<RetailerEvent> clickEvents;

  @Inject
  public InAppPurchaseView presenter;
  @Inject
  public Navigator screenTracker;
  private final InAppPurchaseAdapter adapter;

  public ViewAllFragment2() {
    PublishSubject<RetailerEvent> subject = PublishSubject.create();
    this.clickEvents = subject;
    // The adapter is built once with this fragment and outlives any single view hierarchy.
    this.adapter = new InAppPurchaseAdapter(this);
  }

  @Override
  public void clearViewCache() {
    HashMap cache = this.findViewCache;
    if(cache != null) {
      cache.clear();
    }

  }

  // Looks views up once per id and keeps them until the view cache is cleared.
  public View findCachedViewById(int id) {
    if(this.findViewCache == null) {
      this.findViewCache = new HashMap();
    }

    View view = (View)this.findViewCache.get(Integer.valueOf(id));
    if(view == null) {
      View rootView = this.getView();
      if(rootView == null) {
        return null;
      }

      view = rootView.findViewById(id);
      this.findViewCache.put(Integer.valueOf(id), view);
    }

    return view;
  }

  @Override
  public PublishSubject<RetailerEvent> getViewEventSubject() {
    return this.clickEvents;
  }

  @Override
  public void displayPurchases(List<InAppPurchase> offers) {
    CampaignRecyclerView recyclerView = (CampaignRecyclerView)this.findCachedViewById(R.id.view_all_rv);
    // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the items in their given
    // order rather than reversed.
    recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
    recyclerView = (CampaignRecyclerView)this.findCachedViewById(R.id.view_all_rv);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView = (CampaignRecyclerView)this.findCachedViewById(R.id.view_all_rv);
    recyclerView.setHasFixedSize(true);
    // The purchases go into the adapter before it is attached, so the first layout already sees
    // the full list.
    this.adapter.setPurchases(offers);
    recyclerView = (CampaignRecyclerView)this.findCachedViewById(R.id.view_all_rv);
    recyclerView.setAdapter(this.adapter);
    ((CampaignRecyclerView)this.findCachedViewById(R.id.view_all_rv)).initCheckArray();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injecting before super.onCreate makes presenter available for setPurchases below.
    AndroidSupportInjection.inject(this);
    super.onCreate(savedInstanceState);
    List offerList = null;
    Bundle arguments = this.getArguments();
    if(arguments != null) {
      // If there are no arguments or no offers list, offerList stays null and is passed to the
      // presenter as null.
      ArrayList parcelableOffers = arguments.getParcelableArrayList("extra_offers");
      if(parcelableOffers != null) {
        offerList = kotlin.collections.CollectionsKt.toList(parcelableOffers);
      }
    }

    Bundle ticketArguments = this.getArguments();
    boolean isTicket;
    if(ticketArguments != null) {
      // A missing flag, like missing arguments, means false.
      isTicket = ticketArguments.getBoolean("extra_is_ticket", false);
    } else {
      isTicket = false;
    }

    this.presenter.setPurchases(offerList, isTicket);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_view_all_alligator, container, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    this.presenter.trackScreen();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Requested only once the view exists, because displayPurchases needs getView() for its
    // lookups.
    this.presenter.sendPurchases();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }

  public static final class Factory {

    private Factory() {
    }

    public final ViewAllFragment2 newInstance(boolean isTicket, List<InAppPurchase> offers) {
      ViewAllFragment2 fragment = new ViewAllFragment2();
      Bundle bundle = new Bundle();
      // The cast requires offers to be an ArrayList; any other List type throws ClassCastException
      // here.
      bundle.putParcelableArrayList("extra_offers", (ArrayList)offers);
      // These keys must match the ones read back in onCreate.
      bundle.putBoolean("extra_is_ticket", isTicket);
      fragment.setArguments(bundle);
      return fragment;
    }
  }
}
