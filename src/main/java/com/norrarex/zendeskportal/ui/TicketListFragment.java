/*
 * Lists the user's support requests in two RecyclerViews, one for current tickets and one for
 * closed ones, with empty-state and no-connection panels beside them. All of it is driven by the
 * injected RequestListPresenter through the RequestListView callbacks. onViewCreated wires the
 * back button, the create-ticket button and pull-to-refresh, reads an optional CHECK_TICKETS
 * argument into whereFrom and starts loadAllRequests. whereFrom decides whether an empty result
 * sends the user on to search results. The presenter is disposed in onStop, and views come from a
 * cache that onDestroyView clears.
 */
package com.norrarex.zendeskportal.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.ui.views.SpacingItemDecoration;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.ImageExtensionsKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.adapter.RequestsAdapter;
import com.norrarex.zendeskportal.requests2.RequestListPresenter;
import com.norrarex.zendeskportal.requests2.RequestListView;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import zendesk.support.Request;

public final class TicketListFragment extends BaseLifecycleFragment implements RequestListView, RequestClickListener {

  @Inject
  public RequestListPresenter presenter;

  /**
   * Starts empty and is replaced only by a non-empty CHECK_TICKETS argument; showNoRequests
   * compares it against two origin constants.
   */
  private String whereFrom = "";

  @Inject
  public HelpCentreActivityInterface helpCentreActivityInterface;

  /**
   * This injected listener, not the fragment's own onRequestClick, is the one handed to both
   * adapters.
   */
  @Inject
  public RequestClickListener ticketListFragmentInterface;

  @Inject
  public AnalyticsTracker analyticsServiceInterface;

  @Inject
  public AnalyticsStrings analyticsStrings;

  /**
   * Holds whichever adapter was set last: showRequests and showClosedRequests both assign it, so
   * after both have run it is the closed-tickets adapter.
   */
  public RequestsAdapter showCurrentSupportTicketsAdapter;
  /**
   * Maps view ids to views under getView(); it is filled by getCachedView and emptied in
   * onDestroyView.
   */
  private HashMap _$_findViewCache;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    AndroidSupportInjection.inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_ticket_list, container, false);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Runs on every resume, so coming back to this screen from another one logs the view again.
    analyticsServiceInterface.logScreen(
        analyticsStrings.getAnalyticsTicketListSupportTicketListViewed());
  }

  @Override
  public void onStop() {
    super.onStop();
    // Disposed at every stop. Nothing here reloads on a later start or resume, so a new load comes
    // only from onViewCreated or a pull-to-refresh.
    presenter.dispose();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ((Toolbar) getCachedView(R.id.ticket_list_toolbar))
        .setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp);
    ((Toolbar) getCachedView(R.id.ticket_list_toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View it) {
        ComponentActivity activity = TicketListFragment.this.getActivity();
        if (activity != null) {
          activity.onBackPressed();
        }
      }
    });

    Bundle args = this.getArguments();
    String checkTickets = args != null ? args.getString("CHECK_TICKETS") : null;
    // Example: CHECK_TICKETS = "WHERE_FROM_SEARCH_ARTICLES_TO_CREATION_TICKET" sets whereFrom to
    // that string. A missing or empty value keeps "", so whereFrom is never null.
    if (checkTickets != null && checkTickets.length() != 0) {
      String string = null;
      Bundle arguments = this.getArguments();
      if (arguments != null) {
        string = arguments.getString("CHECK_TICKETS");
      }
      whereFrom = string;
    }

    ((AppCompatButton) getCachedView(R.id.ticket_list_create_new_ticket_button))
        .setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View it) {
        // Starts the create-ticket flow through search results, with a fixed origin and an empty
        // second argument.
        getHelpCentreInterface().openSearchResults("WHERE_FROM_HELP_CENTRE_CS_TO_CREATION_TICKET",
            "");
      }
    });

    // The first load starts before the refresh listener is set; both paths call the same
    // loadAllRequests.
    presenter.loadAllRequests();
    ((SwipeRefreshLayout) getCachedView(R.id.ticket_list_pull_to_refresh))
        .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // The swipe spinner is turned off right after the load is requested, so it does not wait
        // for the result.
        getPresenter().loadAllRequests();
        ((SwipeRefreshLayout) getCachedView(R.id.ticket_list_pull_to_refresh)).setRefreshing(false);
      }
    });
  }

  @Override
  public void showLoading() {
    getHelper().showDialog();
  }

  @Override
  public void hideLoading() {
    getHelper().dismissDialog();
  }

  @Override
  public void showError(String message) {
    // Duration 0 is Snackbar.LENGTH_LONG.
    Snackbar.make((NestedScrollView) getCachedView(R.id.ticket_list_create_new_ticket_layout),
        message, 0).show();
  }

  @Override
  public void showNoConnection() {
    // Shows the connectivity image with the error drawable, followed by both connectivity texts.
    ImageView imageView = (ImageView) getCachedView(R.id.ticket_list_connectivity_image);
    ViewExtensionsKt.show(imageView);
    ImageExtensionsKt.setVectorDrawable(imageView, R.drawable.ic_bottomsheet_error);
    TextView textView = (TextView) getCachedView(R.id.ticket_list_connectivity_text);
    ViewExtensionsKt.show(textView);
    TextView text1 = (TextView) getCachedView(R.id.ticket_list_connectivity_description_text);
    ViewExtensionsKt.show(text1);
  }

  @Override
  public void showNoRequests() {
    // Only these two origins redirect. For example, whereFrom
    // "WHERE_FROM_POPULAR_ARTICLES_TO_CREATION_TICKET" with no requests opens search results with
    // that value, while the default "" falls through. The empty-state views below are shown in
    // both cases.
    if (whereFrom.equals("WHERE_FROM_POPULAR_ARTICLES_TO_CREATION_TICKET")
        || whereFrom.equals("WHERE_FROM_SEARCH_ARTICLES_TO_CREATION_TICKET")) {
      helpCentreActivityInterface.openSearchResults(whereFrom, "");
    }

    ImageView imageView = (ImageView) getCachedView(R.id.ticket_list_chat_inactive_image);
    ViewExtensionsKt.show(imageView);
    ImageExtensionsKt.setVectorDrawable(imageView, R.drawable.ic_illustration_tickets_empty_state);
    TextView textView = (TextView) getCachedView(R.id.ticket_list_chat_inactive_text);
    ViewExtensionsKt.show(textView);
    TextView text1 = (TextView) getCachedView(R.id.ticket_list_chat_inactive_description_text);
    ViewExtensionsKt.show(text1);
  }

  @Override
  public void showRequests(List<? extends Request> requestListTickets) {
    TextView textView = (TextView) getCachedView(R.id.ticket_list_current_supported_text);
    ViewExtensionsKt.show(textView);

    RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.ticket_list_current_supported_rv);
    ViewExtensionsKt.show(recyclerView);
    ((RecyclerView) getCachedView(R.id.ticket_list_current_supported_rv)).setHasFixedSize(true);
    Context context1 = ((RecyclerView) getCachedView(R.id.ticket_list_current_supported_rv)).getContext();
    // false means the list is not reversed.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context1, LinearLayoutManager.VERTICAL, false);
    ((RecyclerView) getCachedView(R.id.ticket_list_current_supported_rv))
        .setLayoutManager(linearLayoutManager);
    Context context = ((RecyclerView) getCachedView(R.id.ticket_list_current_supported_rv)).getContext();
    SpacingItemDecoration articleItemDecoration = new SpacingItemDecoration(context,
        linearLayoutManager.getOrientation(), R.dimen.space_pico_mini);
    // The check keeps a single spacing decoration on the list; without it, each refresh that
    // reaches this method would add another and widen the gaps.
    if (recyclerView.getItemDecorationCount() == 0) {
      ((RecyclerView) getCachedView(R.id.ticket_list_current_supported_rv))
          .addItemDecoration(articleItemDecoration);
    }

    // A fresh adapter is built for each result and replaces the old one rather than updating it.
    showCurrentSupportTicketsAdapter = new RequestsAdapter(requestListTickets,
        ticketListFragmentInterface, analyticsServiceInterface);
    ((RecyclerView) getCachedView(R.id.ticket_list_current_supported_rv))
        .setAdapter(showCurrentSupportTicketsAdapter);
  }

  @Override
  public void showClosedRequests(List<? extends Request> requestListClosedTickets) {
    TextView textView = (TextView) getCachedView(R.id.ticket_list_current_closed_text);
    ViewExtensionsKt.show(textView);

    RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.ticket_list_current_closed_rv);
    ViewExtensionsKt.show(recyclerView);
    ((RecyclerView) getCachedView(R.id.ticket_list_current_closed_rv)).setHasFixedSize(true);
    Context context1 = ((RecyclerView) getCachedView(R.id.ticket_list_current_closed_rv)).getContext();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context1, LinearLayoutManager.VERTICAL, false);
    ((RecyclerView) getCachedView(R.id.ticket_list_current_closed_rv))
        .setLayoutManager(linearLayoutManager);
    Context context = ((RecyclerView) getCachedView(R.id.ticket_list_current_closed_rv)).getContext();
    SpacingItemDecoration articleItemDecoration = new SpacingItemDecoration(context,
        linearLayoutManager.getOrientation(), R.dimen.space_pico_mini);
    // The same single-decoration guard as for the current-tickets list.
    if (recyclerView.getItemDecorationCount() == 0) {
      ((RecyclerView) getCachedView(R.id.ticket_list_current_closed_rv))
          .addItemDecoration(articleItemDecoration);
    }

    showCurrentSupportTicketsAdapter = new RequestsAdapter(requestListClosedTickets,
        ticketListFragmentInterface, analyticsServiceInterface);
    ((RecyclerView) getCachedView(R.id.ticket_list_current_closed_rv))
        .setAdapter(showCurrentSupportTicketsAdapter);
  }

  /**
   * Opens the clicked request through the help-centre interface.
   */
  @Override
  public void onRequestClick(Request request) {
    helpCentreActivityInterface.openRequest(request);
  }

  @Override
  public void clearViewCache() {
    if (_$_findViewCache != null) {
      _$_findViewCache.clear();
    }
  }

  /**
   * Returns the view for viewId and searches under getView() only on a cache miss. It returns null
   * without caching while there is no root view. A miss that finds nothing stores null and is
   * searched again next time.
   */
  public View getCachedView(int viewId) {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    View view = (View) _$_findViewCache.get(viewId);
    View rootView;
    if (view == null) {
      rootView = getView();
      if (rootView == null) {
        return null;
      }
      view = rootView.findViewById(viewId);
      _$_findViewCache.put(viewId, view);
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The presenter is not disposed here, because onStop has already done that.
    clearViewCache();
  }

  /**
   * The anonymous refresh listener reaches the presenter through this getter; the create-ticket
   * listener uses getHelpCentreInterface the same way.
   */
  public final RequestListPresenter getPresenter() {
    return presenter;
  }

  public final HelpCentreActivityInterface getHelpCentreInterface() {
    return helpCentreActivityInterface;
  }
}
